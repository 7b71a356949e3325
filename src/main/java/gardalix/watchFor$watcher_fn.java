package gardalix;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;

/**
 * watcher-fn [connection f event]: calls f with the event, then sets the watch on the event's node
 * again. Connection state events (type None) leave the watch in place and are only passed on.
 */
public final class watchFor$watcher_fn extends AFunction {

	public static final Var watchVar = (Var) RT.var("clj-zoo.watchFor", "watch");

	public Object invoke(Object connection, Object f, Object event) {
		// f runs before the watch is set again, so if f throws, the watch is not renewed.
		Object result = ((IFn) f).invoke(event);
		WatchedEvent watched = (WatchedEvent) event;
		// Type None events report connection state and carry no path, so there is no node to watch
		// again.
		if (watched.getType() != Watcher.Event.EventType.None) {
			((IFn) watchVar.getRawRoot()).invoke(connection, watched.getPath(), f);
		}
		return result;
	}

}
