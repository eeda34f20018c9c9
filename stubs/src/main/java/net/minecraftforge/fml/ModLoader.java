// Stand-in for Forge's mod loader (not the real Forge): finds mods.toml, builds the @Mod class, wires subscribers, fires setup events.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.logging.LogUtils;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Bootstrap;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

import org.slf4j.Logger;

public final class ModLoader {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static boolean loaded;

    private ModLoader() {}

    /** Loads every mod on the classpath once, as the game does at start-up. */
    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        Bootstrap.bootStrap();
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            List<IEventBus> modBuses = new ArrayList<>();
            for (Enumeration<URL> e = cl.getResources("META-INF/mods.toml"); e.hasMoreElements(); ) {
                URL url = e.nextElement();
                Config toml;
                try (InputStream in = url.openStream()) { toml = new TomlParser().parse(in); }
                if (!"javafml".equals(toml.get("modLoader"))) continue;
                List<String> classes = classesBeside(url);
                for (Config mod : toml.<List<Config>>get("mods")) {
                    String id = mod.get("modId");
                    IEventBus bus = new EventBus();
                    construct(id, classes, cl, bus);
                    modBuses.add(bus);
                }
            }
            for (IEventBus bus : modBuses) setup(bus);
        } catch (ReflectiveOperationException | java.io.IOException ex) {
            throw new IllegalStateException("Mod loading failed", ex);
        }
    }

    private static void construct(String id, List<String> classes, ClassLoader cl, IEventBus bus)
            throws ReflectiveOperationException {
        Class<?> main = null;
        List<Class<?>> subscribers = new ArrayList<>();
        for (String name : classes) {
            Class<?> c = Class.forName(name, false, cl);
            Mod m = c.getAnnotation(Mod.class);
            if (m != null && m.value().equals(id)) main = c;
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            // A subscriber that leaves modid empty matches no mod here, while Forge's loader
            // assigns it to the mod of its own file.
            if (s != null && s.modid().equals(id) && Arrays.asList(s.value()).contains(FMLEnvironment.dist))
                subscribers.add(c);
        }
        if (main == null) throw new IllegalStateException("No @Mod class for mod id " + id);
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
        try {
            main.getDeclaredConstructor().newInstance();
        } finally {
            FMLJavaModLoadingContext.set(null);
        }
        for (Class<?> c : subscribers) {
            Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
            subscribe(c, s.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS);
        }
        LOGGER.info("Loaded mod {} ({} event subscribers)", id, subscribers.size());
    }

    /** Registers every static @SubscribeEvent method of the class, typed by its one parameter. */
    @SuppressWarnings("unchecked")
    private static void subscribe(Class<?> c, IEventBus bus) {
        for (Method m : c.getDeclaredMethods()) {
            SubscribeEvent se = m.getAnnotation(SubscribeEvent.class);
            if (se == null) continue;
            if (!Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1
                    || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Bad @SubscribeEvent method " + m);
            m.setAccessible(true);
            bus.addListener(se.priority(), (Class<Event>) m.getParameterTypes()[0], ev -> {
                try {
                    m.invoke(null, ev);
                } catch (java.lang.reflect.InvocationTargetException ex) {
                    if (ex.getCause() instanceof RuntimeException r) throw r;
                    throw new IllegalStateException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new IllegalStateException(ex);
                }
            });
        }
    }

    /** The registry events, then attributes, creative tabs and the client's setup. */
    private static void setup(IEventBus bus) {
        // Only these six registries get a RegisterEvent here, unlike Forge, which fires one for
        // every registry, so entries for any other registry are never bound.
        for (Registry<?> r : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.ENTITY_TYPE,
                BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.STRUCTURE_TYPE, BuiltInRegistries.STRUCTURE_PIECE))
            bus.post(new RegisterEvent(r));
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attrs = new HashMap<>();
        bus.post(new EntityAttributeCreationEvent(attrs));
        attrs.forEach(DefaultAttributes::put);
        for (var tab : CreativeModeTabs.allTabs().entrySet())
            bus.post(new BuildCreativeModeTabContentsEvent(tab.getKey(), tab.getValue()));
        if (FMLEnvironment.dist == net.minecraftforge.api.distmarker.Dist.CLIENT) Minecraft.bootstrap(bus);
    }

    /** The class names in the jar or folder that holds the given mods.toml. */
    private static List<String> classesBeside(URL toml) throws java.io.IOException {
        List<String> out = new ArrayList<>();
        String s = toml.toString();
        String root = s.substring(0, s.length() - "META-INF/mods.toml".length());
        if (root.startsWith("jar:")) {
            String jar = root.substring("jar:file:".length(), root.length() - 2);
            try (JarFile jf = new JarFile(java.net.URLDecoder.decode(jar, java.nio.charset.StandardCharsets.UTF_8))) {
                jf.stream().map(java.util.zip.ZipEntry::getName).filter(n -> n.endsWith(".class"))
                        .forEach(n -> out.add(n.substring(0, n.length() - 6).replace('/', '.')));
            }
        } else {
            Path dir = Paths.get(java.net.URI.create(root));
            try (Stream<Path> files = Files.walk(dir)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                    String rel = dir.relativize(p).toString();
                    out.add(rel.substring(0, rel.length() - 6).replace(java.io.File.separatorChar, '.'));
                });
            }
        }
        out.removeIf(n -> n.endsWith("module-info") || n.endsWith("package-info"));
        return out;
    }
}
