/*
 * Serves a fixed two-line body from a JDK HttpServer on the loopback address and checks that
 * NetworkTool.getContent returns it with the line break intact.
 */
package pom.ltltools.function;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class NetworkToolTest {
	@Test
	public void getContentReturnsBody() throws Exception {
		// Port 0 lets the system pick a free port, which is then read back with
		// getAddress().getPort() to build the URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] body = "hello\nworld".getBytes("UTF-8");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		try {
			assertEquals("hello\nworld", NetworkTool.getContent("http://127.0.0.1:" + server.getAddress().getPort() + "/"));
		} finally {
			// The stop in the finally block frees the port even when the assertion fails; the 0
			// means it does not wait for open exchanges to finish.
			server.stop(0);
		}
	}
}
