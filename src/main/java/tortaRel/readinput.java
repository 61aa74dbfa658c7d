/*
 * Scores the sentiment of semicolon-separated tweets. For each word in a negative list and a
 * positive list, it counts how many tweets contain that word as a case-insensitive substring. Only
 * the first line of each input file is read through readInput, so the tweets and the
 * whitespace-separated word lists must each sit on one line. The two counts become percentages of
 * their sum, which are printed and written to a text file before an external plotting program is
 * launched.
 */
package tortaRel;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

public class readinput {

	/**
	 * Each path can be overridden by the system property with the given key, and the literal is
	 * only the fallback.
	 */
	private static final String FILENAME = System.getProperty("tweets", "C:\\Users\\user\\Documents\\LocalHackDay2017\\Twitter-Restaurant-Analysis\\TwitterFormatted.txt");
	private static final String NEGATIVE = System.getProperty("negative", "C:\\Users\\user\\Documents\\LocalHackDay2017\\Twitter-Restaurant-Analysis\\negative.txt");
	private static final String POSITIVE = System.getProperty("positive", "C:\\Users\\user\\Documents\\LocalHackDay2017\\Twitter-Restaurant-Analysis\\positive.txt");
	private static final String PLOT = System.getProperty("plot", "C:\\Users\\user\\Documents\\LocalHackDay2017\\Twitter-Restaurant-Analysis\\plotpercentages.exe");


	public static void main(String[] args) throws IOException {

		String tweets = readInput(FILENAME);
		if (tweets == null) tweets = "";
		String negative = readInput(NEGATIVE);
		String positive = readInput(POSITIVE);
		
		double total = 0;
		String search = "";
		int overR = 0;
		int overP = 0;
		int overN = 0;
		double percentP = 0;
		double percentN = 0;
		// A tweet is any text between semicolons, so "a;b;" gives two entries because split drops
		// trailing empty strings.
		String [] tweetsarray = tweets.split(";");
		
		// trim keeps leading whitespace from producing an empty first word, which would be
		// contained in every tweet.
		String [] negativeWords = negative.trim().split("\\s+");
		String [] positiveWords = positive.trim().split("\\s+");
		
		for(int i = 0; i < tweetsarray.length; i++) {
			
		}
		
		//Negatives
		for(int x = 0; x < negativeWords.length; x++) {
			for(int i = 0; i < tweetsarray.length;i++) {
				// A tweet holding several words from a list is counted once per word, so the
				// counts measure matches rather than tweets.
				search = isRes(tweetsarray[i],negativeWords[x]);
				if (search != "NULL") {
					overN = overN +1;
				}
			}
		}
		//Positives
		for(int x = 0; x < positiveWords.length; x++) {
			for(int i = 0; i < tweetsarray.length;i++) {
				search = isRes(tweetsarray[i],positiveWords[x]);
				if (search != "NULL") {
					overP = overP +1;
				}
			}
		}
		String Positive = "Positive %";
		String Negative = "Negative %";
		
		System.out.println(overP);
		System.out.println(overN);
		total = overP + overN;
		// total is a double, so the division is not integer division: overP 3 and overN 1 give
		// 75.0 and 25.0, and with no matches both become NaN.
		percentP = (overP/total) * 100;
		percentN = (overN/total) * 100; 
		System.out.println(total);
		System.out.println(Positive + percentP);
		System.out.println(Negative + percentN);
		
		// The name is relative, so the file lands in the working directory with the positive
		// percentage first and the negative one on the second line.
		String filename= "123.txt";
        Writer fw = new FileWriter(filename);

        fw.write(String.valueOf(percentP));
        fw.write("\n");
        fw.write(String.valueOf(percentN));
        fw.close();
        
        // The plotter is started without waiting for it to finish.
        new ProcessBuilder(PLOT).start();
	}


	// Returns the first line of the file, or null if the file is empty.
	public static String readInput(String file) {
		BufferedReader br = null;
		FileReader fr = null;
		String sCurrentLine = "";

		try {

			fr = new FileReader(file);
			br = new BufferedReader(fr);

			// The loop returns on its first pass, so only one line is ever read.
			while ((sCurrentLine = br.readLine()) != null) {
				return sCurrentLine;
			}

		} catch (IOException e) {

			throw new UncheckedIOException(e);

		} finally {
			try {
				if (br != null)br.close();
				if (fr != null)fr.close();
			} catch (IOException ex) {ex.printStackTrace();}
		}
		// Reached only for an empty file (null).
		return sCurrentLine;
	}

	public static String isRes(String tweet, String target) {
		//Setting tweet and target to lower case 
		String lowerTweet =tweet.toLowerCase();
		String lowerTarget = target.toLowerCase();
		// "NULL" marks no match; otherwise the target is returned in its original case. Matching
		// is by substring, so "bad" matches "badge".
		String retVal = "NULL";
		
		if (lowerTweet.contains(lowerTarget)) {
			retVal = target;
		}
		
		return retVal;
	}
}
