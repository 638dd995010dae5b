// Writes a synthetic stand-in for the NYSE daily closing prices that the model reads: the original
// data can't be had here. Seeded random walks, so every build writes the same file.
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Locale;
import java.util.Random;

/**
 * Writes a CSV of daily price bars for five tickers, each a seeded random walk, so every run gives
 * the same file. Only weekdays are written, until DAYS of them; each bar's open drifts from the
 * previous close, the close drifts from that open, and low and high widen the pair outward.
 */
public class GenerateStockData {
	static final String[] TICKERS = { "BAC", "IBM", "MCD", "VZ", "XOM" };
	static final double[] FIRST_PRICES = { 25, 110, 35, 50, 40 };
	/**
	 * Counts written weekdays, not calendar days; each weekday gives one line per ticker, so 2541
	 * days make 12705 data lines after the header.
	 */
	static final int DAYS = 2541;

	public static void main(String[] args) throws IOException {
		Path file = Path.of(args[0]);
		Files.createDirectories(file.getParent());
		double[] close = FIRST_PRICES.clone();
		Random random = new Random(2000);
		try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(file))) {
			out.println("# Synthetic stand-in for the NYSE daily prices: type,ticker,yyyy-mm-dd,open,low,high,close");
			LocalDate day = LocalDate.of(2000, 1, 3);
			// The date advances on every pass, but written grows only on weekdays, since weekend
			// passes continue before reaching written++.
			for (int written = 0; written < DAYS; day = day.plusDays(1)) {
				if (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) continue;
				for (int k = 0; k < TICKERS.length; k++) {
					double open = cents(close[k] * (1 + 0.005 * random.nextGaussian()));
					close[k] = cents(open * (1 + 0.015 * random.nextGaussian()));
					// Open and close are already whole cents, so flooring low and ceiling high to
					// the cent keep low at or below both and high at or above both.
					double low = Math.floor(Math.min(open, close[k]) * (1 - 0.01 * random.nextDouble()) * 100) / 100;
					double high = Math.ceil(Math.max(open, close[k]) * (1 + 0.01 * random.nextDouble()) * 100) / 100;
					// Locale.US keeps the decimal point a dot whatever the default locale, since
					// commas already separate the fields.
					out.println(String.format(Locale.US, "NYSE,%s,%s,%.2f,%.2f,%.2f,%.2f", TICKERS[k], day, open, low, high, close[k]));
				}
				written++;
			}
		}
	}

	/**
	 * Rounds to the nearest cent: 25.126 gives 2512.6, rounded to 2513, so 25.13.
	 */
	static double cents(double price) {
		return Math.round(price * 100) / 100.0;
	}
}
