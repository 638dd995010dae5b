/*
 * Checks the model's computations directly on small hand-made signals, sharing one model built
 * before the class's tests and ended after them. signal() resizes the model's arrays to the input,
 * so each test sets its data before calling the compute methods. The last test checks which
 * description page a locale finds, with the default page as fallback.
 */
package users.dav.mohorn.CausalHighPassFilters_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The rules of the model that the jobs rest on, on signals of its own. */
public class RulesTest {
	static CausalHighPassFilters model;

	@BeforeClass
	public static void start() { model = JobsTest.start(); }

	@AfterClass
	public static void quit() { model._simulation.onExit(); }

	/** Gives the model a signal of its own, with arrays of its length. */
	static void signal(double... x) {
		// n must be set first because initArrays sizes every array from it.
		model.n = x.length;
		model.initArrays();
		System.arraycopy(x, 0, model.signal, 0, x.length);
	}

	@Test
	public void theEmaCopiesThreeSamplesThenChoosesItsAlpha() {
		// A step of π/2 per sample is a quarter turn.
		double w = Math.PI / 2, slow = 0.5;
		signal(0, Math.sin(w), Math.sin(2 * w), Math.sin(3 * w), Math.sin(4 * w));
		model.adaptive = false;
		model.M = 9;
		model.computeEMA();
		for (int i = 0; i < 3; i++) assertEquals(model.signal[i], model.y[i], 0);
		// With M = 9, alpha = 2/(9 + 1) = 0.2.
		assertEquals(0.2 * model.signal[3] + 0.8 * model.y[2], model.y[3], 1e-12);
		model.adaptive = true;
		model.computeEMA();
		// Adaptive alpha is 0.66/(w − 0.16); for w = π/2 ≈ 1.571 that is 0.66/1.411 ≈ 0.468.
		double alpha = 0.66 / (w - 0.16);
		assertEquals(alpha * model.signal[3] + (1 - alpha) * model.y[2], model.y[3], 1e-12);
		signal(0, Math.sin(slow), Math.sin(2 * slow), Math.sin(3 * slow));
		model.computeEMA();
		// At 0.5 per sample the formula would give 0.66/0.34 ≈ 1.94, yet the EMA uses alpha 0.5.
		assertEquals(0.5 * model.signal[3] + 0.5 * model.y[2], model.y[3], 1e-12);
		signal(1, 2, 2, 4);
		model.computeEMA();
		// The signal 1, 2, 2, 4 also gets alpha 0.5: y[3] = 0.5·4 + 0.5·2 = 3.
		assertEquals(0.5 * 4 + 0.5 * 2, model.y[3], 1e-12);
	}

	@Test
	public void everyOrderGivesVelocityOneAndAccelerationZeroOnARamp() {
		// A ramp of slope 1: every order's velocity is 0 before index order and 1 from there, and
		// its acceleration stays within 0.01 of 0.
		signal(0, 1, 2, 3, 4, 5, 6, 7, 8, 9);
		model.computeCubicIndicators(model.signal);
		model.computeQuarticIndicators(model.signal);
		model.computeQuinticIndicators(model.signal);
		model.computeSexticIndicators(model.signal);
		double[][] v = { model.v3, model.v4, model.v5, model.v6 }, a = { model.a3, model.a4, model.a5, model.a6 };
		for (int order = 3; order <= 6; order++)
			for (int i = 0; i < model.n; i++) {
				assertEquals(i < order ? 0 : 1, v[order - 3][i], 1e-9);
				assertEquals(0, a[order - 3][i], 1e-2);
			}
	}

	@Test
	public void theCircularFrequencyOfASampledSinusoid() {
		signal(Math.sin(0), Math.sin(0.7), Math.sin(1.4), Math.sin(2.1));
		// Four samples of a sine stepping 0.7 give back 0.7; the samples 1, 2, 2, 1 give NaN.
		assertEquals(0.7, model.circularFrequencyofSignalAtIndex(3), 1e-9);
		signal(1, 2, 2, 1);
		assertTrue(Double.isNaN(model.circularFrequencyofSignalAtIndex(3)));
	}

	@Test
	public void datesAndTimesMapOntoNumbersAndIndices() {
		// A date maps to year + month/12 + day/365.
		assertEquals(2015 + 6 / 12.0 + 15 / 365.0, model.dateToDouble("2015-06-15"), 1e-12);
		model.ticker = "Sine";
		model.n = 60;
		model.initArrays();
		model.initSignal();
		// Each sample's time maps back to its own index, and for the 60-sample sine, time 25 maps
		// to index 30.
		for (int k = 0; k < model.n; k++) assertEquals(k, model.getTimeIndex(model.time[k]));
		assertEquals(30, model.getTimeIndex(25));
	}

	@Test
	public void theDescriptionPageIsTheLocalesOrTheDefaultOne() {
		// Pages has a default and an es entry; Dropped has only an entry whose locale is not a
		// language.
		CausalHighPassFilters._addHtmlPageInfo("Pages", "_default_", "Pages", "/default.html");
		CausalHighPassFilters._addHtmlPageInfo("Pages", "es", "Pages", "/es.html");
		CausalHighPassFilters._addHtmlPageInfo("Dropped", "no language", "Dropped", "/dropped.html");
		assertEquals("/es.html", CausalHighPassFilters._getHtmlPageClassInfo("Pages", LocaleItem.getLocaleItem("es")).getPath());
		HtmlPageInfo other = CausalHighPassFilters._getHtmlPageClassInfo("Pages", LocaleItem.getLocaleItem("en_US"));
		// en_US has no page of its own, so it falls back to the default entry, which reports the
		// default locale item.
		assertEquals("/default.html", other.getPath());
		assertSame(LocaleItem.getLocaleItem("_default_"), other.getLocaleItem());
		// Dropped finds nothing for es, as does a name never registered.
		assertNull(CausalHighPassFilters._getHtmlPageClassInfo("Dropped", LocaleItem.getLocaleItem("es")));
		assertNull(CausalHighPassFilters._getHtmlPageClassInfo("Unknown", LocaleItem.getLocaleItem("es")));
	}
}
