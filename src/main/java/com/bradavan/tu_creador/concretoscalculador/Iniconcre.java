/*
 * Acts as a hub screen where six buttons each play a shared click sound and open one of the
 * calculator screens with the same slide animation. The options menu opens three more screens,
 * ends the process, or shows a rating dialog. That dialog's button opens the store page built from
 * this app's package name. The sound player is created in onCreate and released in onDestroy.
 */
package com.bradavan.tu_creador.concretoscalculador;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class Iniconcre extends AppCompatActivity {
    private Button cubicButton;
    private Button newButton;
    private Button mortarButton;
    private Button classicButton;
    private Button hormigonButton;
    private Button customButton;
    /**
     * Shared by all six button handlers.
     */
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iniconcre);

        player = MediaPlayer.create(this, R.raw.sonido);


        classicButton = (Button)findViewById(R.id.ConClasico);
        newButton=(Button)findViewById(R.id.ConNuevo);
        cubicButton = (Button)findViewById(R.id.MetCubico);
        hormigonButton = (Button)findViewById(R.id.Conhhh);
        customButton = (Button)findViewById(R.id.Conpersso);
        mortarButton =(Button)findViewById(R.id.Mortter);

        // Each handler repeats the same steps: sound, startActivity, then
        // overridePendingTransition. The transition call must follow startActivity directly so the
        // slide applies to that launch.
        classicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                player.start();

                startActivity(new Intent(Iniconcre.this, Concla.class));
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
            }
        });
        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.start();

                startActivity(new Intent(Iniconcre.this, ConNu.class));
                overridePendingTransition(R.anim.left_in,R.anim.left_out);

            }
        });
        cubicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.start();

                // Opens the volume screen that multiplies three dimensions.
                startActivity(new Intent(Iniconcre.this, Concu.class));
                overridePendingTransition(R.anim.left_in,R.anim.left_out);

            }
        });
        hormigonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.start();

                // Opens the concrete calculator for cement, aggregate and water.
                startActivity(new Intent(Iniconcre.this,Hormigon.class));
                overridePendingTransition(R.anim.left_in,R.anim.left_out);

          }
      }
     );
        customButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.start();

                startActivity(new Intent(Iniconcre.this,Personalizado.class));
                overridePendingTransition(R.anim.left_in,R.anim.left_out);

            }
        });
        mortarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.start();

                // Opens the mortar calculator, the cement and sand counterpart of Hormigon.
                startActivity(new Intent(Iniconcre.this, Mrts.class));
                overridePendingTransition(R.anim.left_in,R.anim.left_out);
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflar el menú, esto para activar los botones de la barra.
        getMenuInflater().inflate(R.menu.menu_iniconcre, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Manejar el como verse cuando seleccionas un item de menu,
//Intent sera para construir un nuevo intent; este es la manera de iniciar distintas activaciones en el programa.
        switch (item.getItemId()) {
            // Matches the clicked item id against the menu resource ids. Unmatched ids go straight
            // to the super call below.
            case R.id.usuario:
                startActivity(new Intent(this, Usua.class));
               break;
            case R.id.calculador:
                startActivity(new Intent(this, Leinstr.class));
                break;
            case R.id.cemntos:
                startActivity(new Intent(this, Cemento.class));
                break;
            case R.id.salir:
                // System.exit(0) ends the whole process at once rather than finishing this
                // activity.
                System.exit(0);
                break;
            case R.id.valorar:
               AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Valorar");
                builder.setMessage("Este boton le llevara a google play, Concretos Calculador.");
                builder.setCancelable(true);
                // The store URL is built from the package name when the button is tapped, not when
                // the dialog is made.
                builder.setPositiveButton("IR A VALORAR"
                        , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                      final String appPackageName = getPackageName();
                        try {
                          // If no activity can handle the VIEW intent, the
                          // ActivityNotFoundException is caught and nothing else happens.
                          startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                          //ignore
                        }
                    }
                } );
                //declarar en icono de imagen
                builder.setIcon(R.drawable.estrella);
                // setCancelable(true) lets the back key dismiss the dialog without opening the
                // store.
                builder.show();
                break;
        }

        // Every case, handled or not, still returns what the superclass returns.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Releases the player shared by the buttons before the activity is torn down.
        player.release();
        super.onDestroy();
    }
}
