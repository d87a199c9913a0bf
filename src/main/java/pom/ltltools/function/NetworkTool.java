package pom.ltltools.function;

import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkTool {
	static StringBuilder m_retStr;
	
	public static String getContent(final String url) throws Exception{
        m_retStr = new StringBuilder();
		// Calling run() rather than start() executes the body on the calling thread before the
		// return.
		new Thread(new Runnable(){
			public void run(){
				URL url_parse = null;
				try {
					url_parse = new URL(url);
					HttpURLConnection conn = (HttpURLConnection) url_parse.openConnection();
					conn.setConnectTimeout(5000);
					m_retStr.append(new java.util.Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next());
				} catch (Exception e) {}
			}
		}).run();
		return m_retStr.toString();
	}
}
