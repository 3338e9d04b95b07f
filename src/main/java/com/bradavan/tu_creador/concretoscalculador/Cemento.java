/*
 * Shows the cemento layout as a screen; onCreate only inflates it and adds no listeners or logic.
 */
package com.bradavan.tu_creador.concretoscalculador;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class Cemento extends AppCompatActivity {




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cemento);
       }
}
