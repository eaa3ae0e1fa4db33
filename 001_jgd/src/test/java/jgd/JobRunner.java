package jgd;

import static org.junit.Assert.fail;

import com.google.desktop.GoogleDesktop;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs the programs as their users do, in a JVM of their own, and serves the desktop search
 * stand-in over a small folder of files.
 */
public class JobRunner {

	private static File desktopFolder;

	/**
	 * Runs mainClass in a new JVM in dir with the README's class path; returns what it printed.
	 */
	public static String run(File dir, String mainClass, String... args) throws Exception {
		List cmd = new ArrayList();
		cmd.add(System.getProperty("java.home") + "/bin/java");
		cmd.add("-Djava.util.prefs.userRoot=" + System.getProperty("java.util.prefs.userRoot"));
		cmd.add("-cp");
		cmd.add(new File("target/classes").getAbsolutePath() + File.pathSeparator + new File("target/lib").getAbsolutePath() + "/*");
		cmd.add(mainClass);
		cmd.addAll(Arrays.asList(args));
		File out = new File(dir, ".out");
		Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).redirectOutput(out).start();
		if (!p.waitFor(120, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			fail(mainClass + " did not end: " + read(out));
		}
		return read(out);
	}

	/**
	 * Starts the desktop search stand-in once, over notes.txt, mail.eml, page.html and
	 * sub/deep.txt, all holding "research"; returns its folder.
	 */
	public static synchronized File desktop() throws Exception {
		if (desktopFolder == null) {
			File folder = new File("target/desktop-docs").getAbsoluteFile();
			write(new File(folder, "notes.txt"), "Research notes: the SVD of a matrix. More research.");
			write(new File(folder, "mail.eml"), "Subject: research meeting\n\nWe meet about research results.");
			write(new File(folder, "page.html"), "<html><head><title>Group</title></head><body>Our research group.</body></html>");
			write(new File(folder, "sub/deep.txt"), "research in a sub folder");
			GoogleDesktop.main(new String[] { folder.getPath(), String.valueOf(freePort()) });
			desktopFolder = folder;
		}
		Configuration.setDesktopURL(null);
		return desktopFolder;
	}

	public static int freePort() throws IOException {
		ServerSocket s = new ServerSocket(0);
		int port = s.getLocalPort();
		s.close();
		return port;
	}

	public static void write(File f, String text) throws IOException {
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static String read(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}
}
