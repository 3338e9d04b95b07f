/*
 * Shows the usuari layout and nothing more; it reads no input and keeps no state.
 */
package com.bradavan.tu_creador.concretoscalculador;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Usua extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usuari);

    }

}
