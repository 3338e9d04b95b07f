/*
 * Computes a volume in cubic metres from three typed dimensions and shows it rounded to three
 * decimals, with a prompt to carry it into the calculator. onCreate binds the views and a click
 * sound. Each button press plays the sound, parses the three fields and multiplies them; any field
 * that does not parse shows a short toast instead. The sound player lives from onCreate until
 * onDestroy releases it.
 */
package com.bradavan.tu_creador.concretoscalculador;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Concu extends AppCompatActivity {
    private TextView resultadoRectangulo;
    private Button calcularButton;
    private EditText baseInput, alturaInput, altRectInput;
    /**
     * Overwritten on every click and read only by the click handler.
     */
    double base, altura, altRect;
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.concubico);
        player = MediaPlayer.create(this, R.raw.sonido);

        resultadoRectangulo = (TextView) findViewById(R.id.twResultadoRectangulo);
        calcularButton = (Button) findViewById(R.id.calcularRect);
        baseInput = (EditText) findViewById(R.id.etBaseR);
        altRectInput = (EditText) findViewById(R.id.etAltRecty);
        alturaInput = (EditText) findViewById(R.id.etAlturaR);

        calcularButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sound plays before parsing, so it is heard even when the toast follows.
                player.start();
                try {
                    base = Double.parseDouble(baseInput.getText().toString());
                    altura = Double.parseDouble(alturaInput.getText().toString());
                    altRect = Double.parseDouble(altRectInput.getText().toString());
                    double resultadoRect = base * altura * altRect;
                    // Adding 0.0005 and truncating after ×1000 rounds a positive product to three
                    // decimals: 1.23456 + 0.0005 = 1.23506, × 1000 → 1235, / 1000.0 = 1.235.
                    resultadoRectangulo.setText(String.valueOf((int) ((resultadoRect + 0.0005) * 1000) / 1000.0 + "  m3 coloque este resultado en el calculador"));
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "faltan datos", Toast.LENGTH_SHORT).show();
                }
                }
        });
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
