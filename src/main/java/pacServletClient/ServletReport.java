package pacServletClient;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.Vector;

import com.google.gson.Gson;

import pac1.Bean.CheckProfileDTO;
import pac1.Bean.Log;

/*
 * Client of the servlet at codeBase + servletPath. Each call posts "operation" and its parameters
 * as a form and reads the reply as lines of text. When a call fails, the reason goes into the
 * StringBuffer it was given.
 */
public class ServletReport
{
	private static final String className = "ServletReport";
	private static final Gson gson = new Gson();

	/**
	 * Returns the reply's lines, or null after writing the failure into errMsg. params alternate
	 * names and values.
	 */
	private ArrayList<String> request(URL codeBase, String servletPath, StringBuffer errMsg, String... params)
	{
		try
		{
			StringBuilder form = new StringBuilder();
			for (int i = 0; i < params.length; i += 2)
				form.append(i == 0 ? "" : "&").append(params[i]).append("=").append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
			URL url = new URL(codeBase, servletPath);
			Log.debugLog(className, "request", "", "", "URL = " + url + ", " + form);
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
			out.close();
			int status = connection.getResponseCode();
			BufferedReader in = new BufferedReader(new InputStreamReader(status == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream(), StandardCharsets.UTF_8));
			ArrayList<String> lines = new ArrayList<String>();
			String line;
			while ((line = in.readLine()) != null)
				lines.add(line);
			in.close();
			if (status != HttpURLConnection.HTTP_OK)
			{
				errMsg.append("Error from server (" + status + "): " + String.join(" ", lines));
				Log.errorLog(className, "request", "", "", errMsg.toString());
				return null;
			}
			return lines;
		}
		catch (Exception e)
		{
			errMsg.append("Cannot connect to server: " + e);
			Log.stackTraceLog(className, "request", "", "", "Exception - ", e);
			return null;
		}
	}

	/**
	 * Returns { String[][] graph rows, Vector of the graph files read } for a test run (-1: the
	 * graphs every run can have). Rows are "|"-separated lines; a line "#file" names a file read.
	 */
	public Object[] getGraphsGDFAndPDFData(URL codeBase, int testRun, String servletPath, StringBuffer errMsg)
	{
		ArrayList<String[]> rows = new ArrayList<String[]>();
		Vector<String> files = new Vector<String>();
		ArrayList<String> lines = request(codeBase, servletPath, errMsg, "operation", "getGraphData", "testRun", testRun + "");
		if (lines != null)
			for (String line : lines)
			{
				if (line.startsWith("#"))
					files.add(line.substring(1));
				else if (!line.trim().equals(""))
					rows.add(line.split("\\|", -1));
			}
		return new Object[] { rows.toArray(new String[rows.size()][]), files };
	}

	public Vector runCmd(URL codeBase, String servletPath, String cmdName, String cmdArgs, String cmdPath, int timeout, String userName, String[] input, StringBuffer errMsg)
	{
		ArrayList<String> lines = request(codeBase, servletPath, errMsg, "operation", "runCmd", "cmd", cmdName, "args", cmdArgs, "userName", userName);
		return lines == null ? null : new Vector<String>(lines);
	}

	/**
	 * Profiles of "project/subproject", keyed "name.cprof". Each reply line is the name, a tab and
	 * the profile as JSON.
	 */
	public HashMap<String, CheckProfileDTO> getCheckProfileData(URL codeBase, String servletPath, String projectSubProject, StringBuffer errMsg)
	{
		ArrayList<String> lines = request(codeBase, servletPath, errMsg, "operation", "getCheckProfiles", "projectSubProject", projectSubProject);
		if (lines == null)
			return null;
		HashMap<String, CheckProfileDTO> profiles = new HashMap<String, CheckProfileDTO>();
		for (String line : lines)
		{
			int tab = line.indexOf('\t');
			if (tab > 0)
				profiles.put(line.substring(0, tab), gson.fromJson(line.substring(tab + 1), CheckProfileDTO.class));
		}
		return profiles;
	}

	/**
	 * Returns the names that were not deleted; all of them when the server cannot be reached.
	 */
	public ArrayList deleteCheckProfile(URL codeBase, String servletPath, String[] profileNames, String projectSubProject, StringBuffer errMsg)
	{
		ArrayList<String> lines = request(codeBase, servletPath, errMsg, "operation", "deleteCheckProfiles", "projectSubProject", projectSubProject, "profiles", String.join(",", profileNames));
		ArrayList<String> failed = new ArrayList<String>();
		if (lines == null)
			failed.addAll(Arrays.asList(profileNames));
		else
			for (String line : lines)
				if (!line.trim().equals(""))
					failed.add(line.trim());
		return failed;
	}

	public boolean copyCheckProfile(URL codeBase, String servletPath, String oldProfileName, String newProfileName, String projectSubProject, StringBuffer errMsg)
	{
		return request(codeBase, servletPath, errMsg, "operation", "copyCheckProfile", "projectSubProject", projectSubProject, "from", oldProfileName, "to", newProfileName) != null;
	}

	public boolean saveCheckProfile(URL codeBase, String servletPath, String profileName, CheckProfileDTO profile, String projectSubProject, String userName, String groupName, StringBuffer errMsg)
	{
		return request(codeBase, servletPath, errMsg, "operation", "saveCheckProfile", "projectSubProject", projectSubProject, "name", profileName, "userName", userName, "groupName", groupName, "profile", gson.toJson(profile)) != null;
	}

	/**
	 * Test runs keyed by number; each reply line is "number|description".
	 */
	public HashMap<String, String> getAllFilterTestRuns(URL codeBase, String servletPath, StringBuffer errMsg)
	{
		HashMap<String, String> testRuns = new HashMap<String, String>();
		ArrayList<String> lines = request(codeBase, servletPath, errMsg, "operation", "getTestRuns");
		if (lines != null)
			for (String line : lines)
				if (line.contains("|"))
					testRuns.put(line.substring(0, line.indexOf('|')).trim(), line.substring(line.indexOf('|') + 1));
		return testRuns;
	}

	public ArrayList<String> getTransactionList(URL codeBase, String servletPath, StringBuffer errMsg)
	{
		return getNames(request(codeBase, servletPath, errMsg, "operation", "getTransactions"));
	}

	public TreeSet<String> getVectorNamesFromMprof(URL codeBase, String servletPath, StringBuffer errMsg, String topologyName)
	{
		return new TreeSet<String>(getNames(request(codeBase, servletPath, errMsg, "operation", "getMprofVectors", "topology", topologyName)));
	}

	/**
	 * Names of the error codes of one list.
	 */
	public ArrayList<String> getErrorsCode(URL codeBase, String servletPath, int list, StringBuffer errMsg)
	{
		return getNames(request(codeBase, servletPath, errMsg, "operation", "getErrorCodes", "list", list + ""));
	}

	private static ArrayList<String> getNames(ArrayList<String> lines)
	{
		ArrayList<String> names = new ArrayList<String>();
		if (lines != null)
			for (String line : lines)
				if (!line.trim().equals(""))
					names.add(line.trim());
		return names;
	}
}
