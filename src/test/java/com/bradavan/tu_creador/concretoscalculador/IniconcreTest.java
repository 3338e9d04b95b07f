/*
 * Checks the start screen's navigation: each button plays its sound and opens its calculator with
 * a left slide, three menu items open text screens, and the rate item opens a dialog whose button
 * sends a view intent. Robolectric records the started intents and pending transitions on the
 * activity's shadow, and the tests read them back in order.
 */
package com.bradavan.tu_creador.concretoscalculador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class IniconcreTest {
    /**
     * Built fresh before every test, after the media info provider is set, so its MediaPlayer can
     * be prepared.
     */
    private Iniconcre activity;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        activity = Robolectric.buildActivity(Iniconcre.class).setup().get();
    }

    /** The options menu as the activity inflates it. */
    private Menu menu() {
        // The PopupMenu only supplies an empty Menu for the activity to inflate into, and any view
        // of the activity serves as its anchor.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.ConClasico)).getMenu();
        // The menu is shown only if onCreateOptionsMenu returns true, so a false return fails
        // here.
        assertTrue(activity.onCreateOptionsMenu(menu));
        return menu;
    }

    @Test
    public void eachButtonClicksAndSlidesToItsScreen() {
        int[] buttons = {R.id.ConClasico, R.id.ConNuevo, R.id.MetCubico, R.id.Conhhh, R.id.Conpersso, R.id.Mortter};
        Class<?>[] screens = {Concla.class, ConNu.class, Concu.class, Hormigon.class, Personalizado.class, Mrts.class};
        for (int i = 0; i < buttons.length; i++) {
            // A new start screen for each button keeps intents, transitions and player state from
            // one click out of the next check.
            Iniconcre start = Robolectric.buildActivity(Iniconcre.class).setup().get();
            Button button = start.findViewById(buttons[i]);
            assertFalse(button.getText().toString().trim().isEmpty());
            button.performClick();

            // Reads the activity's player field directly, so the click must start playback
            // synchronously for this to pass.
            assertTrue(start.player.isPlaying());
            ShadowActivity shadow = shadowOf(start);
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.anim.left_in, shadow.getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.left_out, shadow.getPendingTransitionExitAnimationResourceId());
        }
    }

    @Test
    public void menuOpensTheScreensThatShowTheirText() {
        Menu menu = menu();
        int[] items = {R.id.usuario, R.id.calculador, R.id.cemntos};
        Class<?>[] screens = {Usua.class, Leinstr.class, Cemento.class};
        for (int i = 0; i < items.length; i++) {
            // All items go through the same activity, and getNextStartedActivity removes each
            // intent it returns, so every loop pass reads only its own item's launch.
            activity.onOptionsItemSelected(menu.findItem(items[i]));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());

            // Each screen is built from the exact intent the menu sent, so any extras the screen
            // reads are present.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            // Assumes the layout's root view is a TextView; any other root makes this cast throw.
            TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            assertFalse(text.getText().toString().trim().isEmpty());
        }
    }

    @Test
    public void valorarOpensTheStorePageFromItsDialog() {
        activity.onOptionsItemSelected(menu().findItem(R.id.valorar));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertEquals("Valorar", shadow.getTitle().toString());
        assertEquals("Este boton le llevara a google play, Concretos Calculador.", shadow.getMessage().toString());
        assertEquals(R.drawable.estrella, shadow.getIconId());

        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("IR A VALORAR", button.getText().toString());
        button.performClick();
        // Runs the main looper so that the button's handler has finished and the view intent is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("http://play.google.com/store/apps/details?id=com.bradavan.tu_creador.concretoscalculador"), store.getData());
    }
}
