// Fabric Loader stand-in: starts the mod and weaves its mixins with the Mixin library.
package net.fabricmc.loader;

import java.io.*;
import java.util.*;

import com.google.gson.JsonParser;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

import net.fabricmc.api.*;

public class Knot extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	static final ClassLoader PARENT = Knot.class.getClassLoader();
	static IMixinTransformer transformer;
	static final ClassLoader LOADER = new ClassLoader(null) {
		protected Class<?> findClass(String name) throws ClassNotFoundException {
			if (name.matches("(java|jdk|sun|com\\.google|org|net\\.fabricmc\\.(loader|api))\\..*")) return PARENT.loadClass(name);
			byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
			return defineClass(name, bytes, 0, bytes.length);
		}
	};
	final Map<IPropertyKey, Object> properties = new HashMap<>();

	record Key(String name) implements IPropertyKey {}

	public static void main(String[] args) throws Exception { start(); }

	public static synchronized ClassLoader start() throws Exception {
		if (transformer != null) return LOADER;
		var mod = new JsonParser().parse(new InputStreamReader(PARENT.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
		System.setProperty("mixin.service", Knot.class.getName());
		MixinBootstrap.init();
		for (var config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
		var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		// Entrypoints come from the one fabric.mod.json found first on the classpath, and client
		// entrypoints always run right after the main ones. Fabric Loader reads every mod's
		// metadata and runs client entrypoints only in a client environment.
		var entrypoints = mod.getAsJsonObject("entrypoints");
		for (var main : entrypoints.getAsJsonArray("main")) ((ModInitializer) LOADER.loadClass(main.getAsString()).getConstructor().newInstance()).onInitialize();
		for (var client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) LOADER.loadClass(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
		return LOADER;
	}

	static byte[] bytes(String name) throws ClassNotFoundException {
		try (var in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in.readAllBytes();
		} catch (Exception e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	public String getName() { return "Knot"; }
	public boolean isValid() { return true; }
	public void offer(IMixinInternal internal) { if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer(); }
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
	public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true); }
	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException { return getClassNode(name, runTransformers, 0); }

	/**
	 * runTransformers is ignored here: the node always comes from the untransformed class file,
	 * though that flag asks for transformed bytes.
	 */
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
		ClassNode node = new ClassNode();
		new ClassReader(bytes(name)).accept(node, readerFlags);
		return node;
	}

	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
