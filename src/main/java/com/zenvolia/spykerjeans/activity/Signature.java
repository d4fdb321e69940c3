/*
 * Lets the user draw a signature and hands it back to the calling activity as PNG bytes. The save
 * button is enabled only while the pad holds strokes: the start-signing and signed events enable
 * it, and both the clear button and the pad's clear event disable it. Saving compresses the pad's
 * bitmap, sets RESULT_OK with the bytes under the "signature" extra, and finishes.
 */
package com.zenvolia.spykerjeans.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.zenvolia.spykerjeans.R;
import com.zenvolia.spykerjeans.databinding.ActSignatureBinding;

import java.io.ByteArrayOutputStream;

public class Signature extends BaseActivity {

    ActSignatureBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this,R.layout.act_signature);

        // Disabled at start so an empty pad cannot be saved.
        binding.SaveSignature.setEnabled(false);
        binding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.signaturePad.clear();
                binding.SaveSignature.setEnabled(false);
            }
        });

        binding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                binding.SaveSignature.setEnabled(true);
                Log.d("START", "CALLED STARTING");
            }

            @Override
            public void onSigned() {
                binding.SaveSignature.setEnabled(true);
                Log.d("START", "CALLED SIGNED");
            }

            @Override
            public void onClear() {
                binding.SaveSignature.setEnabled(false);
            }
        });

        binding.SaveSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole pad area is exported, not just the drawn strokes, and the caller must
                // read the array from the result Intent.
                Bitmap b = binding.signaturePad.getSignatureBitmap();

                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value 100 has no effect on the output.
                b.compress(Bitmap.CompressFormat.PNG, 100, bs);

                byte[] data = bs.toByteArray();
                Intent intent = new Intent();
                intent.putExtra("signature", data);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

}
