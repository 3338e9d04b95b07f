/*
 * Shows the static instructions layout and has no behaviour of its own.
 */
package com.bradavan.tu_creador.concretoscalculador;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Leinstr extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leerinstrucci);
    }

}
