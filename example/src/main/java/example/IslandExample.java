/*
 * Runs the mod outside a game to show one island end to end. The main method loads the mod, starts
 * a server over an ocean generator and finds the nearest island structure. It loads every chunk
 * under the island's bounding box, places a player on the island and joins a client. It then ticks
 * the server 300 times, printing each HUD packet sent to that player once. Finally it saves one
 * rendered client frame as hud.png.
 */
package example;

import com.welmevex.minecatraz.HudPacket;
import com.welmevex.minecatraz.Network;

import java.io.File;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraftforge.fml.ModLoader;

/** Plays the host's part: loads the mod, builds an ocean world, generates the nearest island and joins a player on it. */
public final class IslandExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load();
        // The seed is fixed, so each run finds the island at the same place.
        MinecraftServer server = new MinecraftServer(20261212L, ChunkGenerator.ocean());
        ServerLevel level = server.m_129783_();
        // The first piece's bounding box gives the island's extent; orElseThrow ends the run if no
        // island lies within the search range of 8.
        BoundingBox box = level.structureManager()
                .findNearest(new ResourceLocation("minecatraz", "island"), BlockPos.f_121853_, 8)
                .orElseThrow().pieces().get(0).getBoundingBox();
        // ox and oz are the corner the player and the chunk loop are measured from, and sea is the
        // generator's sea level, used as the island's height reference.
        int ox = box.m_162395_(), oz = box.m_162398_(), sea = level.getGenerator().m_6337_();
        System.out.println("Island north-west corner: " + ox + ", " + sea + ", " + oz);
        // Shifting right by 4 turns a block coordinate into its 16-block chunk coordinate, with
        // both ends included; for example, blocks 1000 to 1231 load chunks 62 to 76. The shift
        // also floors negative values, so -1 maps to chunk -1.
        for (int cx = ox >> 4; cx <= box.m_162399_() >> 4; cx++)
            for (int cz = oz >> 4; cz <= box.m_162401_() >> 4; cz++) level.getChunk(cx, cz);

        // The player stands 40 blocks in from the corner on both axes and 19 above sea level; the
        // added .5 centres them in the block.
        ServerPlayer player = server.m_6846_().placeNewPlayer("Visitor", ox + 40.5, sea + 19, oz + 40.5);
        Minecraft client = Minecraft.m_91087_();
        client.join(server, player);
        // seen counts how far into the player's growing sent list has been read, so each packet is
        // printed only once across ticks.
        int seen = 0;
        for (int tick = 1; tick <= 300; tick++) {
            server.tick();
            Thread.sleep(5); // the island counter draws its count on a background thread
            var sent = Network.CHANNEL.sentTo(player);
            for (; seen < sent.size(); seen++)
                if (sent.get(seen) instanceof HudPacket hud)
                    System.out.println("tick " + tick + ": HUD shows " + hud.guards() + " guards and "
                            + hud.prisoners() + " prisoners left");
        }
        // The saved frame is the client's view after the 300 ticks, including whatever HUD the
        // last packet left on screen.
        File png = new File("hud.png");
        ImageIO.write(client.renderFrame(), "png", png);
        System.out.println("HUD frame saved to " + png.getAbsolutePath());
    }

    private IslandExample() {}
}
