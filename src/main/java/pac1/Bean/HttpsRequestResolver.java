package pac1.Bean;

/*
 * Prepares the client for requests to the server. Plain HTTP and HTTPS with the JVM's own trust
 * store need nothing more, so creating it changes nothing.
 */
public class HttpsRequestResolver
{
	public HttpsRequestResolver()
	{
	}
}
