// Stand-in host: loads the mod as Forge does (scan, construct, subscribers, registries, config, setup events) and starts a plain server.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StandInHost {
    private static final Logger LOGGER = LoggerFactory.getLogger(StandInHost.class);
    private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER_DESC = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final List<String> SKIPPED = List.of("net/minecraft/", "net/minecraftforge/", "com/mojang/");
    private static final List<String> VANILLA = List.of("net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.item.Items", "net.minecraft.world.item.enchantment.Enchantments", "net.minecraft.world.effect.MobEffects",
            "net.minecraft.world.entity.EntityType", "net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.world.item.CreativeModeTabs");
    private static final ClassLoader LOADER = StandInHost.class.getClassLoader();
    private static Dist dist;
    private static Path configDir = Paths.get("config");
    private static FMLJavaModLoadingContext context;
    private static List<Path> roots = List.of();

    private record Scanned(String className, String modId, boolean isMod, Mod.EventBusSubscriber.Bus bus, Set<Dist> dists) {}

    private StandInHost() {}

    public static IEventBus modBus() {
        return FMLJavaModLoadingContext.get().getModEventBus();
    }

    public static void setConfigDir(Path dir) {
        configDir = dir;
    }

    /** Loads the mod once per JVM as the given side. */
    public static synchronized void load(Dist side) {
        if (dist != null) {
            if (dist != side) throw new IllegalStateException("Already loaded as " + dist);
            return;
        }
        dist = side;
        FMLEnvironment.dist = side;
        if (System.getProperty("log4j2.loggerContextFactory") == null)
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        for (String name : VANILLA) initClass(name);
        String modId = findModId();
        List<Scanned> scanned = scan();
        context = new FMLJavaModLoadingContext(modId);
        FMLJavaModLoadingContext.setCurrent(context);
        IEventBus modBus = context.getModEventBus();
        if (side.isClient()) StandInClient.createMinecraft();

        Scanned main = scanned.stream().filter(s -> s.isMod() && s.modId().equals(modId)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod(\"" + modId + "\") class on the classpath"));
        LOGGER.info("Constructing mod {} ({})", modId, main.className());
        try {
            Class.forName(main.className(), true, LOADER).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Failed to construct mod " + modId, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modId, e);
        }
        for (Scanned s : scanned) {
            if (s.isMod() || !(s.modId().isEmpty() || s.modId().equals(modId)) || !s.dists().contains(side)) continue;
            LOGGER.debug("Subscribing {} to the {} bus", s.className(), s.bus());
            s.bus().bus().register(initClass(s.className()));
        }

        List<ResourceKey<? extends Registry<?>>> order = new ArrayList<>(List.of(Registries.SOUND_EVENT, Registries.BLOCK, Registries.f_256913_,
                Registries.ENCHANTMENT, Registries.ENTITY_TYPE, Registries.f_279569_));
        for (Map.Entry<ResourceKey<Registry<?>>, Registry<?>> e : BuiltInRegistries.REGISTRY.entrySet())
            if (!order.contains(e.getValue().key())) order.add(e.getValue().key());
        for (ResourceKey<? extends Registry<?>> key : order) modBus.post(new RegisterEvent(key));

        // Every registered config is read from one directory here, whatever its type and side;
        // Forge reads CLIENT configs only on a client and SERVER configs from the world's
        // serverconfig folder when a server starts.
        for (ModConfig config : context.getConfigs()) {
            config.getSpec().load(configDir.resolve(config.getFileName()));
            modBus.post(new ModConfigEvent.Loading(config));
        }
        // Forge dispatches FMLCommonSetupEvent and the client setup event to mods in parallel on
        // worker threads; here they run in turn on the thread that called load.
        modBus.post(new FMLCommonSetupEvent());
        if (side.isClient()) StandInClient.clientSetup(modBus);
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new SpawnPlacementRegisterEvent());
        for (ResourceKey<CreativeModeTab> tab : creativeTabs())
            modBus.post(new BuildCreativeModeTabContentsEvent(tab, BuiltInRegistries.CREATIVE_MODE_TAB.get(tab)));
        // Forge posts GatherDataEvent only in a separate data run; this stub runs the data
        // providers as part of every load, client or server.
        runData();
        LOGGER.info("Loaded mod {} as {}", modId, side);
    }

    /** The data run: GatherDataEvent on the mod bus, then its generator runs the providers added (this registers the mod's level stems). */
    public static void runData() {
        GatherDataEvent event = new GatherDataEvent();
        modBus().post(event);
        event.getGenerator().run();
    }

    /** Starts a server: the overworld, one level per registered level stem, advancements from the classpath; posts ServerStartingEvent. */
    public static synchronized MinecraftServer startServer() {
        if (dist == null) throw new IllegalStateException("StandInHost.load(dist) must run first");
        MinecraftServer server = new MinecraftServer();
        server.addLevel(new ServerLevel(server, Level.f_46428_, DimensionType.OVERWORLD_STANDIN));
        for (Map.Entry<ResourceKey<LevelStem>, LevelStem> e : BuiltInRegistries.registryFor(Registries.f_256862_).entrySet()) {
            ResourceKey<Level> key = ResourceKey.m_135785_(Registries.f_256858_, e.getKey().location());
            if (server.m_129880_(key) == null) server.addLevel(new ServerLevel(server, key, e.getValue().type().value()));
        }
        for (Path root : roots) {
            server.m_129889_().load(root);
            server.m_129894_().load(root);
        }
        // Forge also posts ServerAboutToStartEvent before this and ServerStartedEvent after it;
        // this stub posts ServerStartingEvent alone.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        return server;
    }

    private static Class<?> initClass(String name) {
        try {
            return Class.forName(name, true, LOADER);
        } catch (ClassNotFoundException e) {
            if (VANILLA.contains(name)) return null;
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<ResourceKey<CreativeModeTab>> creativeTabs() {
        Set<ResourceKey<CreativeModeTab>> tabs = new LinkedHashSet<>();
        try {
            for (Field f : Class.forName("net.minecraft.world.item.CreativeModeTabs", true, LOADER).getDeclaredFields())
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == ResourceKey.class && f.trySetAccessible())
                    tabs.add((ResourceKey<CreativeModeTab>) f.get(null));
        } catch (ReflectiveOperationException ignored) {
        }
        for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> e : BuiltInRegistries.CREATIVE_MODE_TAB.entrySet()) tabs.add(e.getKey());
        return List.copyOf(tabs);
    }

    private static String findModId() {
        Set<Path> found = new LinkedHashSet<>();
        String modId = null;
        try {
            for (URL url : Collections.list(LOADER.getResources("META-INF/mods.toml"))) {
                Config toml = TomlFormat.instance().createParser().parse(url);
                List<Config> mods = toml.get("mods");
                if (modId == null && mods != null && !mods.isEmpty()) modId = mods.get(0).get("modId");
                Path root = rootOf(url, 2);
                if (root != null) found.add(root);
            }
            for (URL url : Collections.list(LOADER.getResources(""))) {
                Path root = rootOf(url, 0);
                if (root != null) found.add(root);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (modId == null) throw new IllegalStateException("No META-INF/mods.toml with a [[mods]] modId on the classpath");
        roots = List.copyOf(found);
        return modId;
    }

    private static Path rootOf(URL url, int depth) {
        try {
            if (url.getProtocol().equals("file")) {
                Path p = Paths.get(url.toURI());
                for (int i = 0; i < depth; i++) p = p.getParent();
                return p;
            }
            if (url.getProtocol().equals("jar")) {
                String s = url.toString();
                return FileSystems.newFileSystem(Paths.get(new URI(s.substring(4, s.indexOf("!/")))), (ClassLoader) null).getPath("/");
            }
        } catch (Exception e) {
            LOGGER.warn("Cannot read classpath root {}", url, e);
        }
        return null;
    }

    private static List<Scanned> scan() {
        List<Scanned> out = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Path root : roots) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    String rel = root.relativize(file).toString().replace('\\', '/');
                    if (SKIPPED.stream().anyMatch(rel::startsWith) || rel.endsWith("module-info.class") || !seen.add(rel)) continue;
                    try (InputStream in = Files.newInputStream(file)) {
                        Scanned s = read(new ClassReader(in));
                        if (s != null) out.add(s);
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return out;
    }

    private static Scanned read(ClassReader reader) {
        String[] mod = new String[1];
        String[] modid = new String[1];
        Mod.EventBusSubscriber.Bus[] bus = {Mod.EventBusSubscriber.Bus.FORGE};
        Set<Dist> dists = EnumSet.noneOf(Dist.class);
        boolean[] subscriber = new boolean[1];
        boolean[] distsGiven = new boolean[1];
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (descriptor.equals(MOD_DESC)) return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String name, Object value) {
                        if (name.equals("value")) mod[0] = (String) value;
                    }
                };
                if (!descriptor.equals(SUBSCRIBER_DESC)) return null;
                subscriber[0] = true;
                return new AnnotationVisitor(Opcodes.ASM9) {
                    @Override
                    public void visit(String name, Object value) {
                        if (name.equals("modid")) modid[0] = (String) value;
                    }

                    @Override
                    public void visitEnum(String name, String desc, String value) {
                        if (name.equals("bus")) bus[0] = Mod.EventBusSubscriber.Bus.valueOf(value);
                    }

                    @Override
                    public AnnotationVisitor visitArray(String name) {
                        if (!name.equals("value")) return null;
                        distsGiven[0] = true;
                        return new AnnotationVisitor(Opcodes.ASM9) {
                            @Override
                            public void visitEnum(String n, String desc, String value) {
                                dists.add(Dist.valueOf(value));
                            }
                        };
                    }
                };
            }
        }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        if (!distsGiven[0]) dists.addAll(EnumSet.allOf(Dist.class));
        String name = reader.getClassName().replace('/', '.');
        if (mod[0] != null) return new Scanned(name, mod[0], true, bus[0], dists);
        return subscriber[0] ? new Scanned(name, modid[0] == null ? "" : modid[0], false, bus[0], dists) : null;
    }
}
