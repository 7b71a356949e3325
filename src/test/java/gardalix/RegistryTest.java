/*
 * Base for the tests. Its static block starts one ZooKeeper server on a free loopback port, stores
 * the connect string in keepers and loads the namespaces before any test runs. The helpers call
 * vars, evaluate forms, read session fields and run programs as child JVMs whose output is queued
 * line by line.
 */
package gardalix;

import clojure.lang.Compiler;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.RT;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;

/**
 * Starts one ZooKeeper server in-process on loopback for all tests, and loads the namespaces as
 * the front classes and the README do.
 */
abstract class RegistryTest {

	static final String keepers;

	static {
		try {
			java.io.File dir = Files.createTempDirectory("zookeeper").toFile();
			// Port 0 lets the system pick a free port, read back by getLocalPort; 100 caps client
			// connections.
			ServerCnxnFactory factory = ServerCnxnFactory.createFactory(
					new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 100);
			// One temporary directory holds both snapshots and log; 500 is the tick time in
			// milliseconds.
			factory.startup(new ZooKeeperServer(dir, dir, 500));
			keepers = "127.0.0.1:" + factory.getLocalPort();
			// Loading these classes makes their namespaces available; watchFor is loaded by its
			// resource path.
			Class.forName("gardalix.server");
			Class.forName("gardalix.servicewatcher");
			call("clojure.core", "load", "/gardalix/watchFor");
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	static Object call(String ns, String name, Object... args) {
		return ((IFn) RT.var(ns, name)).applyTo(RT.seq(args));
	}

	static Object eval(String form) {
		return Compiler.eval(RT.readString(form));
	}

	static Object get(Object session, String key) {
		return RT.get(((IDeref) session).deref(), RT.keyword(null, key));
	}

	static ZooKeeper client(Object session) {
		return (ZooKeeper) get(session, "client");
	}

	static String data(ZooKeeper client, String node) throws Exception {
		return new String(client.getData(node, false, null));
	}

	/**
	 * Starts a program's main class as a user does, its output lines going to the queue.
	 */
	static Process start(BlockingQueue<String> lines, String mainClass, String... args) throws Exception {
		java.util.List<String> command = new java.util.ArrayList<>(java.util.List.of(
				System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), mainClass));
		command.addAll(java.util.List.of(args));
		// Standard error is discarded, so only output lines reach the queue.
		Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(process.getInputStream()))
				.lines().forEach(lines::add));
		// As a daemon, the reader cannot keep the test JVM alive.
		reader.setDaemon(true);
		reader.start();
		return process;
	}

	static String awaitLine(BlockingQueue<String> lines, String part) throws InterruptedException {
		// Each poll waits up to 20 seconds; non-matching lines are dropped, and a timeout fails
		// the test.
		for (String line; (line = lines.poll(20, TimeUnit.SECONDS)) != null; ) {
			if (line.contains(part)) {
				return line;
			}
		}
		throw new AssertionError("no line with " + part);
	}

	static BlockingQueue<String> queue() {
		return new LinkedBlockingQueue<>();
	}

}
