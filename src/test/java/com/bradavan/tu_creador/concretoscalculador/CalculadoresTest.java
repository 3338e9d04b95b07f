/*
 * Drives each calculator screen the way a user would: it picks spinner entries, types into the
 * fields, presses the calculate button and compares the result views' exact texts. The helpers
 * work only by view ids on a live Robolectric activity, so every test builds its screen first and
 * then calls them in that order. Each test ends by clicking again with data missing, and checks
 * that a "faltan datos" toast appears and that the previous results stay on screen.
 */
package com.bradavan.tu_creador.concretoscalculador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Each screen as the app opens it: spinners chosen, fields typed, button pressed, results read. */
@RunWith(RobolectricTestRunner.class)
public class CalculadoresTest {

    @Before
    public void setUp() {
        // Gives every media source a default MediaInfo, so a screen that creates and prepares a
        // MediaPlayer does not fail in Robolectric on an unknown data source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Selects the entry and lets the selection reach the screen's listener. */
    private static void choose(Activity screen, int spinnerId, String label) {
        Spinner spinner = screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Runs of whitespace in an entry's text are folded to one space before comparing, so
            // an entry written with line breaks or double spaces still matches a single-spaced
            // label.
            if (spinner.getItemAtPosition(i).toString().replaceAll("\\s+", " ").trim().equals(label)) {
                spinner.setSelection(i);
                // setSelection only posts the item-selected callback, so the main looper is run to
                // deliver it before any field is typed or the button is pressed.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no entry matches, which stops the test at once instead of going on to
        // calculate with whatever selection was there before.
        fail("no entry " + label);
    }

    /** Types the values into the fields, in order, and presses the button. */
    private static void calculate(Activity screen, int buttonId, int[] fields, String... values) {
        // Fields and values are paired by index, so values must have at least as many entries as
        // fields; extra values are ignored.
        for (int i = 0; i < fields.length; i++) {
            ((TextView) screen.findViewById(fields[i])).setText(values[i]);
        }
        screen.findViewById(buttonId).performClick();
    }

    private static void assertShows(Activity screen, int[] views, String... texts) {
        for (int i = 0; i < views.length; i++) {
            // The comparison is exact, so the double spaces before the units and the number of
            // decimals are part of what each screen must produce.
            assertEquals(texts[i], ((TextView) screen.findViewById(views[i])).getText().toString());
        }
    }

    /** Pressing the button with data missing gives the toast and leaves the results on screen. */
    private static void assertMissingDataKeepsResults(Activity screen, int buttonId, int[] results) {
        // The texts are captured before the click, so the check also holds after an earlier
        // calculation has filled them.
        String[] before = new String[results.length];
        for (int i = 0; i < results.length; i++) {
            before[i] = ((TextView) screen.findViewById(results[i])).getText().toString();
        }
        // The count is taken relative to the toasts already shown, so toasts from earlier steps in
        // the same test do not affect the check.
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(buttonId).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("faltan datos", ShadowToast.getTextOfLatestToast());
        assertShows(screen, results, before);
    }

    /** An empty first field gives the toast and leaves the results on screen. */
    private static void assertEmptyFieldKeepsResults(Activity screen, int buttonId, int[] fields, int[] results) {
        ((TextView) screen.findViewById(fields[0])).setText("");
        // Only the first field is cleared, and the others keep the values typed earlier, so this
        // checks that one emptiness test in isolation.
        assertMissingDataKeepsResults(screen, buttonId, results);
    }

    @Test
    public void conclaComputesTheClassicMix() {
        Activity screen = Robolectric.buildActivity(Concla.class).setup().get();
        choose(screen, R.id.sc, "Saco de 50 kg");
        choose(screen, R.id.st, "f´c 210 T-1");
        int[] fields = {R.id.em, R.id.et, R.id.vildes};
        int[] results = {R.id.tce, R.id.tar, R.id.tpi, R.id.tag, R.id.tat, R.id.tpt, R.id.tagt};
        calculate(screen, R.id.bca, fields, "2", "40", "5");
        assertShows(screen, results, "17.37  bolsas o sacos de cemento", "1.09  m3 de Arena", "1.11  m3 de Piedra",
                "394.8  litros de Agua", "27.3  bultos de arena", "27.83  bultos de piedra", "9.87  bultos de agua");
        // These five views hold intermediate values that are separate from the result lines
        // checked above.
        assertShows(screen, new int[] {R.id.tic, R.id.tia, R.id.tip, R.id.tiga, R.id.titc},
                "413.525", "0.52", "0.53", "0.188", "50");
        assertEmptyFieldKeepsResults(screen, R.id.bca, fields, results);
    }

    @Test
    public void conNuComputesTheVolumeMix() {
        Activity screen = Robolectric.buildActivity(ConNu.class).setup().get();
        choose(screen, R.id.scn, "Bolsa de 42.5 kg");
        choose(screen, R.id.stn, "1:2:3");
        int[] fields = {R.id.emn, R.id.etn, R.id.voldes};
        int[] results = {R.id.tcen, R.id.tarn, R.id.tpin, R.id.tagn, R.id.tatn, R.id.tptn, R.id.tagtn};
        calculate(screen, R.id.bcan, fields, "1", "40", "5");
        assertShows(screen, results, "8.65  bolsas o sacos de cemento", "0.59  m3 de Arena", "0.88  m3 de Piedra",
                "183.75  litros de Agua", "14.7  bultos de arena", "22.05  bultos de piedra", "4.59  bultos de agua");
        assertEmptyFieldKeepsResults(screen, R.id.bcan, fields, results);
    }

    @Test
    public void concuMultipliesTheThreeLengths() {
        Activity screen = Robolectric.buildActivity(Concu.class).setup().get();
        int[] fields = {R.id.etBaseR, R.id.etAlturaR, R.id.etAltRecty};
        int[] results = {R.id.twResultadoRectangulo};
        // 2 × 3 × 0.5 = 3.0, which matches the single expected result.
        calculate(screen, R.id.calcularRect, fields, "2", "3", "0.5");
        assertShows(screen, results, "3.0  m3 coloque este resultado en el calculador");
        assertEmptyFieldKeepsResults(screen, R.id.calcularRect, fields, results);
    }

    @Test
    public void hormigonComputesCementAndAggregate() {
        Activity screen = Robolectric.buildActivity(Hormigon.class).setup().get();
        choose(screen, R.id.spcemnt, "Bolsa de 42.5 kg");
        choose(screen, R.id.spParedes, "1 : 6 Hormigon");
        int[] fields = {R.id.Ehmetrado, R.id.het, R.id.hvildes};
        int[] results = {R.id.resultado, R.id.resultadodos, R.id.hoagua, R.id.resultvaldez, R.id.hobulagua};
        calculate(screen, R.id.hcalcular, fields, "2", "50", "5");
        assertShows(screen, results, "13.02  bolsas o sacos de cemento", "2.21  m3 de Hormigon", "441.0  litros de Agua",
                "44.1  bultos de hormigon", "8.82  bultos de agua");
        assertEmptyFieldKeepsResults(screen, R.id.hcalcular, fields, results);
    }

    @Test
    public void mrtsComputesTheMortar() {
        Activity screen = Robolectric.buildActivity(Mrts.class).setup().get();
        choose(screen, R.id.spcemntm, "Saco de 50 kg");
        choose(screen, R.id.smort, "1 : 3 arena");
        int[] fields = {R.id.momedo, R.id.mobu, R.id.model};
        int[] results = {R.id.mocemo, R.id.noarmo, R.id.oagmo, R.id.mobumo, R.id.moagamo};
        calculate(screen, R.id.mocla, fields, "1", "40", "10");
        assertShows(screen, results, "9.9  bolsas o sacos de cemento", "1.19  m3 de Arena", "286.0  litros de Agua",
                "29.7  bultos de arena", "7.15  bultos de agua");
        // Only the mix changes between the two runs, and the sand line is the one expected to
        // differ, going from 1.19 to 1.44 m3.
        choose(screen, R.id.smort, "1 : 10 arena");
        calculate(screen, R.id.mocla, fields, "1", "40", "10");
        assertShows(screen, new int[] {R.id.noarmo}, "1.44  m3 de Arena");
        // The snapshot taken inside this helper is the 1 : 10 result, so that is what must survive
        // the empty-field click.
        assertEmptyFieldKeepsResults(screen, R.id.mocla, fields, results);
    }

    @Test
    public void personalizadoComputesTheTypedMix() {
        Activity screen = Robolectric.buildActivity(Personalizado.class).setup().get();
        choose(screen, R.id.perspiner, "Saco de 25 kg");
        int[] fields = {R.id.pmetrado, R.id.pbultos, R.id.etcemnt, R.id.etarena, R.id.etpierdrr, R.id.etagua};
        int[] results = {R.id.tceper, R.id.tarper, R.id.tpiper, R.id.tagper, R.id.tatper, R.id.tptper, R.id.tagtper};
        // The expected texts agree with 2 m3 × 350 / 25 kg = 28 sacks, 2 × 0.5 = 1.0 m3 of sand, 2
        // × 0.8 = 1.6 m3 of stone, 2 × 0.2 m3 = 400 litres of water, and 40-litre bultos (1.0 /
        // 0.04 = 25).
        calculate(screen, R.id.percalcula, fields, "2", "40", "350", "0.5", "0.8", "0.2");
        assertShows(screen, results, "28.0  bolsas o sacos de cemento", "1.0  m3 de Arena", "1.6  m3 de Piedra",
                "400.0  litros de Agua", "25.0  bultos de arena", "40.0  bultos de piedra", "10.0  bultos de agua");
        choose(screen, R.id.perspiner, "Peso de Cemento");
        // All six fields still hold the values typed above, so choosing "Peso de Cemento" by
        // itself is what must make the screen report missing data.
        assertMissingDataKeepsResults(screen, R.id.percalcula, results);
        assertEmptyFieldKeepsResults(screen, R.id.percalcula, fields, results);
    }
}
