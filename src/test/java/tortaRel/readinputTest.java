/*
 * Tests readinput by pointing system properties at temporary input files, running main with
 * standard output captured, and checking isRes and readInput directly. The properties must be set
 * before main runs, because main reads its inputs through them.
 */
package tortaRel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class readinputTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static String write(String name, String text) throws Exception {
		File f = folder.newFile(name);
		Files.writeString(f.toPath(), text);
		return f.getPath();
	}

	@BeforeClass
	public static void setProperties() throws Exception {
		System.setProperty("tweets", write("tweets.txt", "Great food;bad service, cold food;good and great;nothing here"));
		System.setProperty("positive", write("positive.txt", " good great"));
		System.setProperty("negative", write("negative.txt", "bad cold"));
		System.setProperty("plot", "true");
	}

	@Test
	public void mainCountsPrintsAndWritesPercentages() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			readinput.main(new String[0]);
		} finally {
			// Restoring in finally keeps later output visible even if main throws.
			System.setOut(out);
		}
		// Expected: 3 positive and 2 negative matches give 5.0, so 3/5 is 60.0 and 2/5 is 40.0; \R
		// splits on any line ending.
		assertArrayEquals(new String[] {"3", "2", "5.0", "Positive %60.0", "Negative %40.0"}, printed.toString().split("\\R"));
		// The file is read from the working directory, not the temporary folder, so it outlives
		// the test.
		assertEquals("60.0\n40.0", Files.readString(new File("123.txt").toPath()));
	}

	@Test
	public void isResIgnoresCaseAndMatchesInsideWords() {
		// "GOODNESS" contains "good" ignoring case, so the word comes back; with no match the text
		// NULL is returned, not null.
		assertEquals("good", readinput.isRes("What GOODNESS", "good"));
		assertEquals("NULL", readinput.isRes("tasty", "bad"));
	}

	@Test
	public void readInputGivesFirstLineNullWhenEmptyAndThrowsWhenMissing() throws Exception {
		assertEquals("first", readinput.readInput(write("two.txt", "first\nsecond")));
		assertNull(readinput.readInput(write("empty.txt", "")));
		assertThrows(UncheckedIOException.class, () -> readinput.readInput(new File(folder.getRoot(), "missing.txt").getPath()));
	}
}
