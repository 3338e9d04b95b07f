/*
 * Estimates cement bags, sand volume, water litres and the matching bag counts for a mortar mix
 * chosen from a cement to sand list, scaled by a typed volume and waste percentage. The cement and
 * mix spinners store their numbers as text in views. The calculate button parses that text, along
 * with the volume, bag size and waste inputs, in one try block. Each result is volume × (1 +
 * waste/100) times a per-m3 figure, shown rounded to two decimals. A banner ad loads at creation,
 * and a shared click sound is released in onDestroy.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Mrts extends AppCompatActivity {
    private Spinner cementSpinner,mixSpinner;
    private String[] cementOptions,mixOptions;
    private ArrayAdapter<String>
            cementAdapter, mixAdapter;

    private EditText volumeInput,bagSizeInput,wasteInput;
    private TextView sandResultView,bultosSandView,cementWeightView,messageView;
    private TextView cementResultView;
    private TextView waterResultView;
    private TextView bultosWaterView;

    /**
     * Written by the mix listener and parsed by the click handler, so these views carry the chosen
     * mix's numbers from one to the other.
     */
    private TextView cementPerM3View;
    private TextView sandRatioView;
    private TextView waterRatioView;
    private Button calcButton;

    MediaPlayer player;
    /**
     * Recomputed from the views on each click and read only inside the click handler.
     */
    private double volume,cementPerM3,sandRatio,waterRatio,bagSize,cementBagWeight,wastePercent;

    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mrts);

        // Initializes the ads SDK ahead of the banner's load request.
        MobileAds.initialize(getApplicationContext(),"ca-app-pub-0000000000000000/0000000000");

        // Asignado el ad view
        adView = (AdView) findViewById(R.id.adView);
        // Crear un target-request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Cargar el adView con el target-request creado.
        adView.loadAd(adRequest);

        // Played on each calculate press and released in onDestroy.
        player = MediaPlayer.create(this, R.raw.sonido);

      // Views are bound once here, and the listeners below read these fields.
      calcButton =(Button)findViewById(R.id.mocla);
        volumeInput=(EditText)findViewById(R.id.momedo);
        bagSizeInput=(EditText)findViewById(R.id.mobu);
        wasteInput=(EditText)findViewById(R.id.model);
        cementResultView=(TextView)findViewById(R.id.mocemo);
        cementWeightView=(TextView)findViewById(R.id.mopesce);
        sandResultView =(TextView)findViewById(R.id.noarmo);
        waterResultView=(TextView)findViewById(R.id.oagmo);
        bultosSandView =(TextView)findViewById(R.id.mobumo);
        bultosWaterView=(TextView)findViewById(R.id.moagamo);

        cementPerM3View =(TextView)findViewById(R.id.moince);
        sandRatioView =(TextView)findViewById(R.id.moinar);
        waterRatioView =(TextView)findViewById(R.id.moinagu);
        messageView=(TextView)findViewById(R.id.molemo);

        cementSpinner = (Spinner) findViewById(R.id.spcemntm);
        // In the listener below, positions 0 to 3 map to no weight, 25, 42.5 and 50, so keep
        // both in the same order.
        cementOptions = new String[]{" Peso de Cemento ", " Saco de 25 kg", " Bolsa de 42.5 kg", " Saco de 50 kg"};
        // Uses the platform's simple spinner layouts for the closed view and the drop-down list.
        cementAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, cementOptions);
        cementAdapter.
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cementSpinner.setAdapter(cementAdapter);

        // vector de mezcla de cemento y arena.
        mixSpinner = (Spinner) findViewById(R.id.smort);
        // Entry i (1 to 10) is 1 : i cement to sand, and its numbers come from case i of the mix
        // listener. Index 0 is only a header.
        mixOptions = new String[]{ "Cemento : Arena"," 1 : 1 arena "," 1 : 2 arena",
                " 1 : 3 arena"," 1 : 4 arena"," 1 : 5 arena"," 1 : 6 arena",
                " 1 : 7 arena"," 1 : 8 arena"," 1 : 9 arena"," 1 : 10 arena"};
        mixAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, mixOptions);
        mixAdapter.
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mixSpinner.setAdapter(mixAdapter);

        //el modo en que los vectores tendran sus valores para spinner(cemento)
        cementSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {
                // The spinner starts at position 0, so the weight view stays empty until a bag is
                // chosen. Any press before then reaches the catch.
                switch (pos) {
                    case 0:
                       // No bag is chosen: the empty weight fails to parse, so the catch below
                       // shows the toast.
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

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        // Usar el vector mezcla de cemento y arena,el modo en que los vectores tendran sus valores.
        mixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {

                // Each case sets cement per m3 in the bag's weight unit, sand m3 per m3 and water
                // m3 per m3. From 1 : 1 to 1 : 10, cement falls from 900 to 165 while sand rises
                // from 0.72 to 1.31.
                switch (pos) {
                    case 0:
                        // Header entry: the zeros parse, so a press gives 0 results instead of the
                        // toast when the other fields are valid.
                        cementPerM3View.setText("0");
                        sandRatioView.setText("0");
                        waterRatioView.setText("0");
                        break;
                    case 1:
                        cementPerM3View.setText("900");
                        sandRatioView.setText("0.72");
                        waterRatioView.setText("0.405");
                        break;
                    case 2:
                        cementPerM3View.setText("600");
                        sandRatioView.setText("0.96");
                        waterRatioView.setText("0.3");
                        break;
                    case 3:
                        cementPerM3View.setText("450");
                        sandRatioView.setText("1.08");
                        waterRatioView.setText("0.26");
                        break;
                    case 4:
                        cementPerM3View.setText("360");
                        sandRatioView.setText("1.15");
                        waterRatioView.setText("0.24");
                        break;
                    case 5:
                        cementPerM3View.setText("300");
                        sandRatioView.setText("1.20");
                        waterRatioView.setText("0.225");
                        break;
                    case 6:
                        cementPerM3View.setText("260");
                        sandRatioView.setText("1.23");
                        waterRatioView.setText("0.21");
                        break;
                    case 7:
                        cementPerM3View.setText("225");
                        sandRatioView.setText("1.26");
                        waterRatioView.setText("0.195");
                        break;
                    case 8:
                        cementPerM3View.setText("200");
                        sandRatioView.setText("1.28");
                        waterRatioView.setText("0.185");
                        break;
                    case 9:
                        cementPerM3View.setText("180");
                        sandRatioView.setText("1.30");
                        waterRatioView.setText("0.175");
                        break;
                    case 10:
                        cementPerM3View.setText("165");
                        sandRatioView.setText("1.31");
                        waterRatioView.setText("0.165");
                        break;
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
                return;
            }
        });

        // Ahora el boton para ver todos los vector y scalar y operaciones y asi salgan.
        calcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before parsing, so this note stays even if the toast fires.
                messageView.setText("El resultado de M3 es igual al de bultos,Ud eliga.");
              player.start();
                try {
                    // The first field that is empty or not a number throws and skips every result
                    // line. Zeros pass, because the divisions below use double arithmetic and do
                    // not throw.
                    volume = Double.parseDouble(volumeInput.getText().toString());
                    cementPerM3 = Double.parseDouble(cementPerM3View.getText().toString());
                    sandRatio = Double.parseDouble(sandRatioView.getText().toString());
                    waterRatio = Double.parseDouble(waterRatioView.getText().toString());
                    bagSize = Double.parseDouble(bagSizeInput.getText().toString());
                    cementBagWeight = Double.parseDouble(cementWeightView.getText().toString());
                    wastePercent = Double.parseDouble(wasteInput.getText().toString());

                    // Cement bags = (cementPerM3 / bag weight) × volume × (1 + waste/100). For 1 :
                    // 3 with 50 kg bags, 1 m3 and 10% waste: 450 / 50 = 9, + 10% = 9.9 bags.
                    double cementResult = ((cementPerM3 / cementBagWeight) * wastePercent *volume / 100) + (cementPerM3 / cementBagWeight) * volume;
                    // Adding 0.005 and truncating after ×100 rounds a positive value to two
                    // decimals, so 3.456 becomes 3.461, then 346, then 3.46.
                    cementResultView.setText(String.valueOf((int) ((cementResult+0.005)*100) / 100.0
                            + "  bolsas o sacos de cemento"));
                    // Sand follows the same scaling: 1.08 × 1 m3 = 1.08, + 10% = 1.188 m3.
                    double sandResult = (sandRatio * wastePercent * volume / 100) + volume * sandRatio;
                    sandResultView.setText(String.valueOf((int) ((sandResult+0.005)*100) / 100.0 + "  m3 de Arena"));
                    // × 1000 turns water m3 into litres: 0.26 × 1000 = 260 L, + 10% = 286 L.
                    double waterResult= (volume * waterRatio * 1000 * wastePercent / 100) + volume * waterRatio * 1000;
                    waterResultView.setText(String.valueOf((int) ((waterResult+0.005)*100) / 100.0 + "  litros de Agua"));
                    // Sand volume in litres divided by the bag size, which is therefore litres per
                    // bag: 1.188 × 1000 / 40 = 29.7 bags.
                    double bArenaResult= sandResult/ bagSize*1000;
                    bultosSandView.setText(String.valueOf((int) ((bArenaResult+0.005)*100) / 100.0 + "  bultos de arena"));
                    // Water litres divided by the bag size: 286 / 40 = 7.15 bags.
                    double bAguaResult= (waterResult)/bagSize;
                    bultosWaterView.setText(String.valueOf((int) ((bAguaResult+0.005)*100) / 100.0 + "  bultos de agua"));

                } catch (Exception e) {
                    // Any parse exception lands here, and result views not yet updated keep their
                    // old text.
                    Toast.makeText(getApplicationContext(), "faltan datos", Toast.LENGTH_LONG).show();
                }
            }

        });

    }

    @Override
    protected void onDestroy() {
        // Frees the player made in onCreate. It is not used after this.
        player.release();
        super.onDestroy();
    }
}
