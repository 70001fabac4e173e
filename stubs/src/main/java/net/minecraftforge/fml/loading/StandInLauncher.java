// Stand-in launcher: the start command; loads the mod as a client (default) or a dedicated server ("server"), starts a server, logs one player in and stops.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StandInLauncher {
    private static final Logger LOGGER = LoggerFactory.getLogger(StandInLauncher.class);

    public static void main(String[] args) throws Exception {
        Dist side = args.length > 0 && args[0].equalsIgnoreCase("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        if (side == Dist.DEDICATED_SERVER && !StandInLauncher.class.getClassLoader().getClass().getName().equals(DistCleaner.class.getName())) {
            // As Forge does on a dedicated server, the mod's @OnlyIn(CLIENT) members are stripped before its classes load.
            ClassLoader cleaner = new DistCleaner(System.getProperty("java.class.path").split(java.io.File.pathSeparator));
            Thread.currentThread().setContextClassLoader(cleaner);
            cleaner.loadClass(StandInLauncher.class.getName()).getMethod("main", String[].class).invoke(null, (Object) args);
            return;
        }
        StandInHost.load(side);
        MinecraftServer server = StandInHost.startServer();
        server.placeNewPlayer(new ServerPlayer(server, server.overworld(), System.getProperty("standin.username", "Dev")));
        int ticks = Integer.getInteger("standin.ticks", 20);
        for (int i = 0; i < ticks; i++) server.tick();
        LOGGER.info("Done: {} ran {} ticks", side, ticks);
    }

    /** Loads every class of the classpath itself; the mod's classes lose their members marked @OnlyIn(Dist.CLIENT). */
    private static final class DistCleaner extends URLClassLoader {
        DistCleaner(String[] classpath) {
            super(urls(classpath), ClassLoader.getPlatformClassLoader());
        }

        private static URL[] urls(String[] classpath) {
            URL[] urls = new URL[classpath.length];
            try {
                for (int i = 0; i < classpath.length; i++) urls[i] = Path.of(classpath[i]).toUri().toURL();
            } catch (MalformedURLException e) {
                throw new IllegalStateException(e);
            }
            return urls;
        }

        @Override
        protected Class<?> findClass(String name) throws ClassNotFoundException {
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) throw new ClassNotFoundException(name);
                byte[] bytes = in.readAllBytes();
                if (new String(bytes, StandardCharsets.ISO_8859_1).contains("distmarker/OnlyIn")) {
                    ClassNode node = new ClassNode();
                    new ClassReader(bytes).accept(node, 0);
                    // Only members are stripped here: Forge's RuntimeDistCleaner refuses to load a
                    // class that is itself marked @OnlyIn(CLIENT) on a dedicated server, but a
                    // class-level mark is left in place by this loader.
                    node.methods.removeIf(m -> clientOnly(m.visibleAnnotations) || clientOnly(m.invisibleAnnotations));
                    node.fields.removeIf(f -> clientOnly(f.visibleAnnotations) || clientOnly(f.invisibleAnnotations));
                    ClassWriter writer = new ClassWriter(0);
                    node.accept(writer);
                    bytes = writer.toByteArray();
                }
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        private static boolean clientOnly(List<AnnotationNode> annotations) {
            if (annotations == null) return false;
            for (AnnotationNode a : annotations)
                if (a.desc.equals("Lnet/minecraftforge/api/distmarker/OnlyIn;") && a.values != null
                        && a.values.get(1) instanceof String[] value && value[1].equals("CLIENT")) return true;
            return false;
        }
    }
}
