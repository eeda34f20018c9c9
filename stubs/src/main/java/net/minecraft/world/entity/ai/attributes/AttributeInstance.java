// Stand-in for Minecraft's AttributeInstance (not the real game): one entity's value of one attribute.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private final Attribute attribute;
    private double base;

    public AttributeInstance(Attribute attribute, double base) {
        this.attribute = attribute;
        this.base = base;
    }

    public Attribute getAttribute() { return attribute; }
    public double getBaseValue() { return base; }
    public void m_22100_(double value) { base = value; }
    /**
     * No modifiers here; the game adds them.
     */
    public double getValue() { return base; }
}
