/*
 * Turns an entered volume and amounts that are multiplied by it into cement, sand, gravel and
 * water quantities. onCreate binds the views, fills the spinner whose selection writes a cement
 * bag weight into a text view, and wires the button. Each click parses seven values, including
 * that weight, then writes cement bags, cubic metres, litres and bultos into the result views. Any
 * parse failure shows a toast instead and leaves earlier results on screen, since every parse runs
 * before any setText. The MediaPlayer built in onCreate plays on every click and is released in
 * onDestroy.
 */
package com.bradavan.tu_creador.concretoscalculador;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class Personalizado extends AppCompatActivity {
    private EditText volumeInput, bagSizeInput, cementInput, sandInput, gravelInput, waterInput;
    private Spinner cementUnitSpinner;
    private TextView sandM3Result, sandBagsResult, gravelM3Result, gravelBagsResult, waterLitersResult, waterBagsResult, cementBagsResult, cementWeightView, noteView;
    private Button calculateButton;
    private String[] cementUnits;
    private ArrayAdapter<String> unitAdapter;
    /**
     * Last parsed inputs, written only in onClick; a failed parse partway through leaves the
     * earlier fields updated and the later ones stale.
     */
    private double volume, bagSize, cementAmount, sandAmount, gravelAmount, waterAmount, cementBagWeight;
    /**
     * Created once in onCreate and reused, so each click replays the same clip.
     */
    MediaPlayer soundPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personalizado);

        // Must exist before the first click, because onClick calls start on it unconditionally.
        soundPlayer = MediaPlayer.create(this, R.raw.sonido);

        cementBagsResult = (TextView)findViewById(R.id.tceper);
        sandM3Result = (TextView)findViewById(R.id.tarper);
        gravelM3Result = (TextView)findViewById(R.id.tpiper);
        waterLitersResult = (TextView)findViewById(R.id.tagper);
        sandBagsResult = (TextView)findViewById(R.id.tatper);
        gravelBagsResult = (TextView)findViewById(R.id.tptper);
        waterBagsResult = (TextView)findViewById(R.id.tagtper);
        noteView = (TextView)findViewById(R.id.ojoper);
        cementWeightView = (TextView)findViewById(R.id.titcper);

        cementInput = (EditText)findViewById(R.id.etcemnt);
        sandInput = (EditText)findViewById(R.id.etarena);
        gravelInput = (EditText)findViewById(R.id.etpierdrr);
        waterInput = (EditText)findViewById(R.id.etagua);

        volumeInput = (EditText)findViewById(R.id.pmetrado);
        bagSizeInput = (EditText)findViewById(R.id.pbultos);
        calculateButton = (Button)findViewById(R.id.percalcula);
        cementUnitSpinner = (Spinner)findViewById(R.id.perspiner);
        // Array order must match the switch cases below, which turn the selected position into the
        // bag weight in kg shown in cementWeightView.
        cementUnits = new String[]{"Peso de Cemento ", " Saco de 25 kg", " Bolsa de 42.5 kg", " Saco de 50 kg"};
        // Adapter positions map one to one onto cementUnits indices, which the switch relies on.
        unitAdapter = new ArrayAdapter<String>(Personalizado.this, android.R.layout.simple_spinner_item, cementUnits);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cementUnitSpinner.setAdapter(unitAdapter);
        cementUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Bag weight in kg for the selected cement unit
                switch (position){
                    case 0:
                        // The first entry chooses no bag; the empty bag size fails to parse, so
                        // the catch below shows the toast.
                        cementWeightView.setText("");
                        break;
                    case 1:
                        cementWeightView.setText("25");
                        break;
                    case 2:
                        cementWeightView.setText("42.5");
                        break;
                    case 3:
                        cementWeightView.setText("50");
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before parsing, so the note appears even when inputs are missing.
                noteView.setText("El resultado de M3 es igual al de bultos,Ud eliga.");

                // Plays before validation, so failing clicks also make the sound.
                soundPlayer.start();

                // Double.parseDouble throws NumberFormatException on empty or non-numeric text,
                // which the catch below turns into the toast.
                try {
                    volume = Double.parseDouble(volumeInput.getText().toString());
                    bagSize = Double.parseDouble(bagSizeInput.getText().toString());
                    // Cement is divided by the bag weight before scaling by volume: 350 with a
                    // 42.5 bag and volume 2 gives 8.2353 × 2 = 16.4706, plus 0.005 gives 1647.56,
                    // truncated to 1647, so 16.47 bags.
                    cementAmount = Double.parseDouble(cementInput.getText().toString());
                    sandAmount = Double.parseDouble(sandInput.getText().toString());
                    gravelAmount = Double.parseDouble(gravelInput.getText().toString());
                    waterAmount = Double.parseDouble(waterInput.getText().toString());
                    // cementBagWeight is read back from the text the spinner listener wrote, not from
                    // the spinner itself.
                    cementBagWeight = Double.parseDouble(cementWeightView.getText().toString());

                    // Results are rounded to two decimals
                    cementBagsResult.setText(String.valueOf((int)((((cementAmount/cementBagWeight)*volume)+.005)*100)/100.0 + "  bolsas o sacos de cemento"));
                    // Volume 2 and sand 0.5 give 1.0, plus 0.005 is 1.005, times 100 is 100.5,
                    // cast to 100, shown as 1.0 m3.
                    sandM3Result.setText(String.valueOf((int)(((volume*sandAmount)+.005)*100)/100.0 + "  m3 de Arena"));
                    gravelM3Result.setText(String.valueOf((int)(((volume*gravelAmount)+.005)*100)/100.0 + "  m3 de Piedra"));
                    // The factor 1000 gives litres from cubic metres: volume 2 and water 0.2 give
                    // 400.0 litros.
                    waterLitersResult.setText(String.valueOf((int)(((volume*waterAmount*1000)+0.005)*100)/100.0 + "  litros de Agua"));

                    // Volume 2, sand 0.5 and bagSize 40 give 25 bultos; a zero bagSize divides
                    // doubles by zero and does not throw.
                    sandBagsResult.setText(String.valueOf((int)(((((volume*sandAmount)/bagSize)*1000)+0.005)*100)/100.0 + "  bultos de arena"));
                    // Same formula as the sand bultos, with the gravel amount.
                    gravelBagsResult.setText(String.valueOf((int)(((((volume*gravelAmount)/bagSize)*1000)+0.005)*100)/100.0 + "  bultos de piedra"));
                    // Equals the litres figure above divided by bagSize, since both multiply by
                    // 1000.
                    waterBagsResult.setText(String.valueOf((int)(((((volume*waterAmount)/bagSize)*1000)+0.005)*100)/100.0 + "  bultos de agua"));
                }catch (Exception e){
                    // Shown when any of the seven fields is empty or unparseable, including when
                    // the spinner is on its first entry.
                    Toast.makeText(getApplicationContext(), "faltan datos", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Frees the player's native resources; it cannot be started again after this.
        soundPlayer.release();
        super.onDestroy();
    }
}
