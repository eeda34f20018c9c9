// Stand-in for Minecraft's Minecraft (not the real game): the one client: its player, screen, HUD overlays, sounds and a 2D frame.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PlayerConnection;

public class Minecraft {
    @Nullable private static Minecraft instance;

    /** The GUI size frames are drawn at (a 1280x720 window at GUI scale 1). */
    public static final int WIDTH = 1280, HEIGHT = 720;

    public final Font f_91062_ = new Font();
    public Options f_91066_ = new Options();
    @Nullable public LocalPlayer f_91074_;

    private final Map<String, IGuiOverlay> overlays;
    private final EntityRenderDispatcher entityRenderDispatcher;
    private final ForgeGui gui = new ForgeGui();
    private final SoundManager soundManager = new SoundManager();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Set<MinecraftServer> tickedBy = Collections.newSetFromMap(new WeakHashMap<>());
    @Nullable private Screen screen;
    @Nullable private ClientPacketListener connection;
    @Nullable private MinecraftServer server;
    @Nullable private ServerPlayer serverPlayer;
    private List<String> frameText = List.of();

    private Minecraft(Map<String, IGuiOverlay> overlays, EntityRenderDispatcher entityRenderDispatcher) {
        this.overlays = Collections.unmodifiableMap(overlays);
        this.entityRenderDispatcher = entityRenderDispatcher;
    }

    /** Starts the client once: the mods on modBus register their overlays, layers and renderers. */
    public static synchronized void bootstrap(IEventBus modBus) {
        if (instance != null) {
            return;
        }
        Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();
        modBus.post(new RegisterGuiOverlaysEvent(overlays));
        instance = new Minecraft(overlays, EntityRenderDispatcher.create(modBus));
    }

    /** getInstance: null until bootstrap. */
    public static Minecraft m_91087_() {
        return instance;
    }

    /**
     * Plays as that player on that (integrated) server: channel versions are checked, the
     * player's packets reach this client, and its queued work runs at the end of each server tick.
     */
    public void join(MinecraftServer server, ServerPlayer player) {
        NetworkRegistry.handshake();
        if (serverPlayer != null) {
            PlayerConnection.of(serverPlayer).attach(null);
        }
        this.server = server;
        this.serverPlayer = player;
        this.connection = new ClientPacketListener(server);
        this.f_91074_ = new LocalPlayer(player.m_9236_(), player.m_20183_(), player.m_146908_(), player.m_36316_());
        PlayerConnection.of(player).attach(this::execute);
        if (tickedBy.add(server)) {
            server.addTickListener(this::tick);
        }
    }

    /** Queues work for the client's main thread (run by the next tick). */
    public void execute(Runnable task) {
        // This stub always queues, even on the client thread; the game runs the task at once when
        // called on its own thread outside other tasks.
        tasks.add(task);
    }

    /** One client tick: runs the work queued for it. */
    public void tick() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
    }

    /** setScreen: the old screen is told it was removed, the new one is sized to the GUI. */
    public void m_91152_(@Nullable Screen next) {
        Screen old = screen;
        screen = next;
        if (old != null) {
            old.m_7861_();
        }
        // A null screen stays null in this stub; the game opens the title screen when no world is
        // loaded, or the death screen for a dead player.
        if (next != null) {
            next.init(this, WIDTH, HEIGHT);
        }
    }

    @Nullable
    public Screen screen() {
        return screen;
    }

    /** A key press as GLFW reports it; it goes to the open screen. True if something used it. */
    public boolean keyPress(int key, int scan, int mods) {
        return screen != null && screen.m_7933_(key, scan, mods);
    }

    /** One frame of 2D: the HUD overlays in order, then the open screen over them. */
    public BufferedImage renderFrame() {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        GuiGraphics g = new GuiGraphics(image);
        // no world is drawn: sky when in game, black before
        g.m_280509_(0, 0, WIDTH, HEIGHT, f_91074_ != null ? 0xFF7EA6E0 : 0xFF000000);
        for (IGuiOverlay overlay : overlays.values()) {
            overlay.render(gui, g, 0f, WIDTH, HEIGHT);
            g.m_280262_();
        }
        if (screen != null) {
            screen.m_88315_(g, -1, -1, 0f);
            g.m_280262_();
        }
        frameText = g.texts();
        return image;
    }

    /** The strings the last frame drew, in order. */
    public List<String> frameText() {
        return frameText;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    @Nullable
    public ClientPacketListener m_91403_() {
        return connection;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    /** getEntityModels. */
    public EntityModelSet m_167973_() {
        return entityRenderDispatcher.getModelSet();
    }

    @Nullable
    public MinecraftServer getSingleplayerServer() {
        return server;
    }

    /** The server-side player this client plays as, or null before join. */
    @Nullable
    public ServerPlayer serverPlayer() {
        return serverPlayer;
    }
}
