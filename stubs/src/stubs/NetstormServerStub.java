package stubs;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/*
 * STAND-IN for the test server: the NetstormServlet and the DashboardServer that Check Profile
 * Management talks to, which can't be had here. It listens on 127.0.0.1 and answers every
 * request from its data folder (stubs/data is the sample) or from the request itself:
 *   /netstorm/checkprofile/checkprofile.jnlp  the JNLP, arguments from jnlp.args, jars from the jar folder
 *   /netstorm/images/..., /help/...          blank placeholder images and help page
 *   .../NetstormServlet                       the operations pacServletClient.ServletReport posts
 *   /DashboardServer/acl/capability/perm      projects a user may see, from acl.txt
 *   /DashboardServer/web/graphTimeService/... preset windows, vectors in a window, custom range checks
 * Usage: java stubs.NetstormServerStub PORT DATA_FOLDER [JAR_FOLDER]
 */
public class NetstormServerStub
{
	private static final String DATE = "MM/dd/yyyy";
	private static final String TIME = "HH:mm:ss";
	private static final String CODEBASE_PATH = "/netstorm/checkprofile/";

	private final File data;
	private final File jars;
	private final HttpServer server;

	public NetstormServerStub(int port, File data, File jars) throws IOException
	{
		this.data = data;
		this.jars = jars;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	public static void main(String[] args) throws IOException
	{
		NetstormServerStub stub = new NetstormServerStub(Integer.parseInt(args[0]), new File(args[1]), args.length > 2 ? new File(args[2]) : null);
		stub.start();
		System.out.println("Server stand-in listening on http://127.0.0.1:" + stub.getPort() + CODEBASE_PATH);
	}

	public void start()
	{
		server.start();
	}

	public void stop()
	{
		server.stop(0);
	}

	public int getPort()
	{
		return server.getAddress().getPort();
	}

	private void handle(HttpExchange exchange) throws IOException
	{
		try
		{
			String path = URI.create(exchange.getRequestURI().getRawPath()).normalize().getPath();
			Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
			if (exchange.getRequestMethod().equals("POST"))
				params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			if (path.endsWith("/NetstormServlet"))
				servlet(exchange, params);
			else if (path.equals("/DashboardServer/acl/capability/perm"))
				send(exchange, 200, "application/json", perm(params.get("userName")).getBytes(StandardCharsets.UTF_8));
			else if (path.startsWith("/DashboardServer/web/graphTimeService/"))
				graphTime(exchange, path.substring(path.lastIndexOf('/') + 1), params);
			else if (path.equals(CODEBASE_PATH + "checkprofile.jnlp"))
				send(exchange, 200, "application/x-java-jnlp-file", jnlp().getBytes(StandardCharsets.UTF_8));
			else if (path.startsWith(CODEBASE_PATH) && path.endsWith(".jar") && jars != null && new File(jars, path.substring(CODEBASE_PATH.length())).isFile())
				send(exchange, 200, "application/java-archive", Files.readAllBytes(new File(jars, path.substring(CODEBASE_PATH.length())).toPath()));
			else if (path.startsWith("/netstorm/images/"))
				send(exchange, 200, "image/" + (path.endsWith(".gif") ? "gif" : "png"), blankImage(path.endsWith(".gif") ? "gif" : "png"));
			else if (path.equals("/help/NetstormOnLineHelp.htm"))
				send(exchange, 200, "text/html", "<html><body><h1>Check Profile Management</h1><p>Help placeholder of the server stand-in.</p></body></html>".getBytes(StandardCharsets.UTF_8));
			else
				text(exchange, 404, "Not found: " + path);
		}
		catch (Exception e)
		{
			text(exchange, 500, e.toString());
		}
	}

	// ---- NetstormServlet ----

	private void servlet(HttpExchange exchange, Map<String, String> params) throws IOException, ParseException
	{
		String operation = params.getOrDefault("operation", "");
		File projectDir = new File(new File(data, "projects"), params.getOrDefault("projectSubProject", ""));
		StringBuilder out = new StringBuilder();
		switch (operation)
		{
			case "getGraphData":
				int testRun = Integer.parseInt(params.get("testRun"));
				out.append("#").append(new File(data, "graphs.txt")).append("\n");
				Map<String, List<String>> current = new LinkedHashMap<String, List<String>>();
				if (testRun != -1)
				{
					File vectors = new File(new File(new File(data, "testruns"), testRun + ""), "vectors.txt");
					if (!vectors.isFile())
					{
						text(exchange, 404, "No test run " + testRun);
						return;
					}
					out.append("#").append(vectors).append("\n");
					long duration = runDuration(testRun);
					for (String[] vector : rows(vectors))
						if (Long.parseLong(vector[4]) >= duration)
							current.computeIfAbsent(vector[0] + "|" + vector[1], k -> new ArrayList<String>()).add(vector[2]);
				}
				for (String[] graph : rows(new File(data, "graphs.txt")))
					out.append(String.join("|", graph)).append("|").append(String.join(",", current.getOrDefault(graph[0] + "|" + graph[3], List.of()))).append("\n");
				break;
			case "runCmd":
				if (!params.get("cmd").equals("nsu_show_projects"))
				{
					text(exchange, 400, "Unknown command " + params.get("cmd"));
					return;
				}
				out.append("User Name|Project|Subproject\n");
				for (File project : list(new File(data, "projects")))
					for (File subProject : list(project))
						out.append(params.get("userName")).append("|").append(project.getName()).append("|").append(subProject.getName()).append("\n");
				break;
			case "getCheckProfiles":
				if (projectDir.isDirectory())
					for (File profile : projectDir.listFiles((dir, name) -> name.endsWith(".cprof")))
						out.append(profile.getName()).append("\t").append(Files.readString(profile.toPath()).replace("\n", " ")).append("\n");
				break;
			case "deleteCheckProfiles":
				for (String name : params.get("profiles").split(","))
					if (!validName(name) || !new File(projectDir, name).delete())
						out.append(name).append("\n");
				break;
			case "copyCheckProfile":
				String from = params.get("from"), to = params.get("to");
				if (!validName(from) || !validName(to) || !new File(projectDir, from).isFile() || new File(projectDir, to).exists())
				{
					text(exchange, 409, "Cannot copy " + from + " to " + to);
					return;
				}
				// The copy is a profile under the new name.
				Files.writeString(new File(projectDir, to).toPath(), Files.readString(new File(projectDir, from).toPath()).replaceFirst("\"profileName\":\"[^\"]*\"", "\"profileName\":\"" + to + "\""));
				break;
			case "saveCheckProfile":
				String name = params.get("name");
				if (!validName(name) || !projectDir.isDirectory())
				{
					text(exchange, 400, "Cannot save " + name + " in " + params.get("projectSubProject"));
					return;
				}
				Files.writeString(new File(projectDir, name).toPath(), params.get("profile"));
				break;
			case "getTestRuns":
				for (File run : list(new File(data, "testruns")))
					out.append(run.getName()).append("|").append(runProperties(Integer.parseInt(run.getName())).getProperty("description", "")).append("\n");
				break;
			case "getTransactions":
				lines(new File(data, "transactions.txt"), out);
				break;
			case "getMprofVectors":
				lines(new File(new File(data, "mprof"), params.get("topology") + ".txt"), out);
				break;
			case "getErrorCodes":
				for (String[] code : rows(new File(data, "errorcodes.txt")))
					if (code[0].equals(params.get("list")))
						out.append(code[1]).append("\n");
				break;
			default:
				text(exchange, 400, "Unknown operation " + operation);
				return;
		}
		text(exchange, 200, out.toString());
	}

	private static boolean validName(String name)
	{
		return name != null && name.matches("\\w+\\.cprof");
	}

	// ---- DashboardServer ----

	/**
	 * acl.txt lines "user=All" or "user=Project/Subproject,...". One JSON line: data -> project ->
	 * subprojects, or data -> All.
	 */
	private String perm(String userName) throws IOException
	{
		Map<String, List<String>> projects = new TreeMap<String, List<String>>();
		for (String line : Files.readAllLines(new File(data, "acl.txt").toPath()))
		{
			if (!line.startsWith(userName + "="))
				continue;
			for (String entry : line.substring(userName.length() + 1).split(","))
				if (entry.trim().equals("All"))
					projects.put("All", new ArrayList<String>());
				else if (entry.contains("/"))
					projects.computeIfAbsent(entry.split("/")[0].trim(), k -> new ArrayList<String>()).add(entry.split("/")[1].trim());
		}
		StringBuilder json = new StringBuilder("{\"data\":{");
		int i = 0;
		for (Map.Entry<String, List<String>> project : projects.entrySet())
		{
			json.append(i++ == 0 ? "" : ",").append(quote(project.getKey())).append(":{");
			for (int j = 0; j < project.getValue().size(); j++)
				json.append(j == 0 ? "" : ",").append(quote(project.getValue().get(j))).append(":true");
			json.append("}");
		}
		return json.append("}}").toString();
	}

	private void graphTime(HttpExchange exchange, String service, Map<String, String> params) throws IOException, ParseException
	{
		int testRun = Integer.parseInt(params.get("testRun"));
		Date runStart = runDate(testRun, "start");
		Date runEnd = new Date(runStart.getTime() + runDuration(testRun) * 1000);
		if (service.equals("presetWinData"))
		{
			Date start = presetStart(params.get("selectedPreset"), runStart, runEnd);
			gzip(exchange, "{\"startDate\":" + quote(format(DATE, start)) + ",\"startTime\":" + quote(format(TIME, start)) + ",\"endDate\":" + quote(format(DATE, runEnd)) + ",\"endTime\":" + quote(format(TIME, runEnd)) + "}");
		}
		else if (service.equals("customValidation"))
		{
			String error = "";
			try
			{
				Date start = parse(params.get("startDate"), params.get("startTime"));
				Date end = parse(params.get("endDate"), params.get("endTime"));
				if (!start.before(end))
					error = "Start date and time must be before end date and time.";
				else if (end.before(runStart) || start.after(runEnd))
					error = "Time period is outside of test run " + testRun + " (" + format(DATE + " " + TIME, runStart) + " to " + format(DATE + " " + TIME, runEnd) + ").";
			}
			catch (ParseException e)
			{
				error = "Dates must be given as " + DATE + " and times as " + TIME + ".";
			}
			gzip(exchange, "{\"errCode\":" + (error.equals("") ? 0 : 300) + ",\"errMsg\":" + quote(error) + "}");
		}
		else if (service.equals("graphNamesObjForDiscGraphs"))
		{
			long from = 0, to = runDuration(testRun);
			try
			{
				from = (parse(params.get("startDate"), params.get("startTime")).getTime() - runStart.getTime()) / 1000;
				to = (parse(params.get("endDate"), params.get("endTime")).getTime() - runStart.getTime()) / 1000;
			}
			catch (ParseException e)
			{
				// no window given: the whole run
			}
			StringBuilder json = new StringBuilder("[");
			for (String[] vector : rows(new File(new File(new File(data, "testruns"), testRun + ""), "vectors.txt")))
				if (vector[0].equals(params.get("groupId")) && vector[1].equals(params.get("graphId")) && Long.parseLong(vector[3]) <= to && Long.parseLong(vector[4]) >= from)
					json.append(json.length() == 1 ? "" : ",").append(quote(vector[2]));
			send(exchange, 200, "application/json", json.append("]").toString().getBytes(StandardCharsets.UTF_8));
		}
		else
			text(exchange, 404, "Unknown service " + service);
	}

	/**
	 * "Last N Minutes/Hour(s)" ends at the run's end and starts no earlier than the run's start.
	 */
	private static Date presetStart(String preset, Date runStart, Date runEnd)
	{
		String[] words = preset.trim().split(" ");
		if (words.length == 3 && words[0].equals("Last"))
		{
			long seconds = Long.parseLong(words[1]) * (words[2].startsWith("Minute") ? 60 : 3600);
			return new Date(Math.max(runStart.getTime(), runEnd.getTime() - seconds * 1000));
		}
		return runStart;
	}

	// ---- JNLP and placeholders ----

	private String jnlp() throws IOException
	{
		String codeBase = "http://127.0.0.1:" + getPort() + CODEBASE_PATH;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<jnlp spec=\"1.0+\" codebase=\"" + codeBase + "\" href=\"checkprofile.jnlp\">\n");
		xml.append("  <information><title>Check Profile Management</title><vendor>rensaVia</vendor></information>\n");
		xml.append("  <security><all-permissions/></security>\n  <resources>\n    <j2se version=\"1.8+\"/>\n");
		xml.append("    <jar href=\"checkprofile.jar\" main=\"true\"/>\n");
		if (jars != null)
			for (File jar : jars.listFiles((dir, name) -> name.endsWith(".jar") && !name.equals("checkprofile.jar")))
				xml.append("    <jar href=\"").append(jar.getName()).append("\"/>\n");
		xml.append("  </resources>\n  <application-desc main-class=\"rensaVia.CheckProfileMain\">\n");
		for (String argument : Files.readAllLines(new File(data, "jnlp.args").toPath()))
			xml.append("    <argument>").append(argument.replace("&", "&amp;").replace("<", "&lt;")).append("</argument>\n");
		return xml.append("  </application-desc>\n</jnlp>\n").toString();
	}

	private static byte[] blankImage(String format) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), format, out);
		return out.toByteArray();
	}

	// ---- data ----

	private Properties runProperties(int testRun) throws IOException
	{
		Properties properties = new Properties();
		File file = new File(new File(new File(data, "testruns"), testRun + ""), "run.properties");
		if (file.isFile())
			properties.load(Files.newBufferedReader(file.toPath()));
		return properties;
	}

	private Date runDate(int testRun, String key) throws IOException, ParseException
	{
		return new SimpleDateFormat(DATE + " " + TIME).parse(runProperties(testRun).getProperty(key));
	}

	private long runDuration(int testRun) throws IOException, ParseException
	{
		return (runDate(testRun, "end").getTime() - runDate(testRun, "start").getTime()) / 1000;
	}

	private static List<String[]> rows(File file) throws IOException
	{
		List<String[]> rows = new ArrayList<String[]>();
		if (file.isFile())
			for (String line : Files.readAllLines(file.toPath()))
				if (!line.trim().equals("") && !line.startsWith("#"))
					rows.add(line.split("\\|", -1));
		return rows;
	}

	private static void lines(File file, StringBuilder out) throws IOException
	{
		for (String[] row : rows(file))
			out.append(row[0]).append("\n");
	}

	private static List<File> list(File dir)
	{
		File[] files = dir.listFiles(File::isDirectory);
		if (files == null)
			return List.of();
		Arrays.sort(files);
		return Arrays.asList(files);
	}

	private static Date parse(String date, String time) throws ParseException
	{
		SimpleDateFormat format = new SimpleDateFormat(DATE + " " + TIME);
		format.setLenient(false);
		return format.parse(date + " " + time);
	}

	private static String format(String pattern, Date date)
	{
		return new SimpleDateFormat(pattern).format(date);
	}

	private static String quote(String value)
	{
		return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static Map<String, String> parse(String query)
	{
		Map<String, String> params = new LinkedHashMap<String, String>();
		if (query != null)
			for (String pair : query.split("&"))
				if (!pair.isEmpty())
					params.put(URLDecoder.decode(pair.split("=", 2)[0], StandardCharsets.UTF_8), pair.contains("=") ? URLDecoder.decode(pair.split("=", 2)[1], StandardCharsets.UTF_8) : "");
		return params;
	}

	private static void gzip(HttpExchange exchange, String body) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		gzip.write(body.getBytes(StandardCharsets.UTF_8));
		gzip.close();
		send(exchange, 200, "application/json", out.toByteArray());
	}

	private static void text(HttpExchange exchange, int status, String body) throws IOException
	{
		send(exchange, status, "text/plain; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", type);
		boolean noBody = body.length == 0 || exchange.getRequestMethod().equals("HEAD");
		exchange.sendResponseHeaders(status, noBody ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		if (!noBody)
			out.write(body);
		out.close();
	}
}
