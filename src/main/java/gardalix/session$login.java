package gardalix;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.Keyword;
import clojure.lang.RT;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;

/**
 * login [keepers]: connects to the ensemble that the connect string names and, once connected,
 * returns the session, an atom of a map holding the connection under :client.
 */
public final class session$login extends AFunction {

	public static final Keyword clientKeyword = (Keyword) RT.keyword((String) null, "client");
	public static final int SESSION_TIMEOUT = 5000;

	public Object invoke(Object keepers) {
		try {
			// Counted down only on SyncConnected, so login returns a connected client rather than
			// one still connecting.
			CountDownLatch connected = new CountDownLatch(1);
			ZooKeeper client = new ZooKeeper((String) keepers, SESSION_TIMEOUT, event -> {
				if (event.getState() == Watcher.Event.KeeperState.SyncConnected) {
					connected.countDown();
				}
			});
			// Waits at most the session timeout of 5000 ms. On timeout the client is closed so it
			// stops retrying in the background.
			if (!connected.await(SESSION_TIMEOUT, TimeUnit.MILLISECONDS)) {
				client.close();
				throw new IllegalStateException("could not connect to " + keepers);
			}
			return new Atom(RT.map(clientKeyword, client));
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Rethrows checked exceptions unchanged without declaring them.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}

}
