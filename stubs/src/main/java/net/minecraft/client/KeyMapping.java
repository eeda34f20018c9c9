// Stand-in for Minecraft's KeyMapping (not the real game): a named action bound to one key code.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int key;

    public KeyMapping(String name, int key) {
        this.name = name;
        this.key = key;
    }

    /** matches: the pressed key is the bound one (-1 is GLFW's unknown key, never a match). */
    public boolean m_90832_(int key, int scan) {
        // This stub ignores scan; the game compares it when key is -1 and the binding is by
        // scancode.
        return key != -1 && key == this.key;
    }

    @Override
    public String toString() {
        return name + "=" + key;
    }
}
