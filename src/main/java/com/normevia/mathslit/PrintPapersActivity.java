/*
 * Lists the downloaded question papers and memos stored as PDFs in the app's private files
 * directory and lets the user share one through the system chooser. onCreate filters that
 * directory, sorts the files with compareByPaperNumber, and adds one radio button per file with a
 * readable title, recording each button's id against its file in paperFiles. sharePaper looks up
 * the file for the checked button and sends it as a content URI from the app's FileProvider. When
 * no matching file exists, a toast is shown and the screen closes at once.
 */
package com.normevia.mathslit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class PrintPapersActivity extends AppCompatActivity {

    private RadioGroup paperGroup;
    private AppCompatButton shareButton;
    private AppCompatButton closeButton;

    // Store mapping of RadioButton IDs to Files for sharing
    private final HashMap<Integer, File> paperFiles = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_papers);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Downloaded Papers");
        }

        paperGroup = findViewById(R.id.paperRadioGroup);
        shareButton = findViewById(R.id.printButton);
        closeButton = findViewById(R.id.closeButton);

        File dir = getFilesDir();
        File[] files = dir.listFiles();

        List<File> pdfFiles = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                String fName = file.getName();
                // Only regular files whose names start with "Mathematical Literacy_" and end in
                // ".pdf" are offered.
                if (file.isFile() && fName.endsWith(".pdf") && fName.startsWith("Mathematical Literacy_"))
                    pdfFiles.add(file);
            }
        }

        if (pdfFiles.isEmpty()) {
            Toast.makeText(this, "No downloaded papers available", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        Collections.sort(pdfFiles, PrintPapersActivity::compareByPaperNumber);

        // Ids start at 1000 and rise by one per file; sharePaper uses the checked id to find the
        // file in paperFiles.
        int id = 1000;
        for (File file : pdfFiles) {
            // Builds the title from the file name: "Mathematical Literacy_Q2_3.pdf" becomes
            // "Mathematical Literacy Q2 3", then "Mathematical Literacy JUNE QUESTION PAPER 3",
            // and after lowercasing and toTitleCase, "Mathematical Literacy June Question Paper
            // 3". The codes are replaced wherever they appear in the name.
            String displayName = file.getName()
                    .replace(".pdf", "")
                    .replace("_", " ")
                    .replace("Q1", "JAN QUESTION PAPER")
                    .replace("Q2", "JUNE QUESTION PAPER")
                    .replace("Q3", "SEPTEMBER QUESTION PAPER")
                    .replace("Q4", "NOVEMBER QUESTION PAPER")
                    .replace("A1", "JAN MEMO")
                    .replace("A2", "JUNE MEMO")
                    .replace("A3", "SEPTEMBER MEMO")
                    .replace("A4", "NOVEMBER MEMO");

            RadioButton rb = new RadioButton(this);
            rb.setId(id);
            rb.setText(toTitleCase(displayName.toLowerCase()));
            rb.setTextSize(16f);
            paperGroup.addView(rb);

            // Map this radio button to its file for sharing
            paperFiles.put(id, file);

            id++;
        }

        // Button listeners
        shareButton.setOnClickListener(this::sharePaper);
        closeButton.setOnClickListener(this::closeActivity);
    }

    // Newest paper number first; falls back to name order when the number can't be parsed
    private static int compareByPaperNumber(File f1, File f2) {
        try {
            // The number is the third underscore-separated part and must parse as a whole integer.
            // Any failure, including a name with fewer parts, falls back to a case-insensitive
            // comparison of the whole names. Comparing n2 with n1 puts larger numbers first.
            int n1 = Integer.parseInt(f1.getName().split("_")[2]);
            int n2 = Integer.parseInt(f2.getName().split("_")[2]);
            return Integer.compare(n2, n1);
        } catch (Exception e) {
            return f1.getName().compareToIgnoreCase(f2.getName());
        }
    }

    /**
     * With no selection, the checked id is -1 and the user is prompted. Otherwise the file is
     * wrapped in a content URI from the provider registered under the package name plus
     * ".fileprovider", and the read-permission flag lets the chosen app open it. Any failure, such
     * as the file lying outside the provider's configured paths, is shown as a toast.
     */
    private void sharePaper(View v) {
        int selectedId = paperGroup.getCheckedRadioButtonId();

        if (selectedId == -1) {
            Toast.makeText(this, "Please select a paper", Toast.LENGTH_SHORT).show();
            return;
        }

        File selectedFile = paperFiles.get(selectedId);

        if (selectedFile == null) {
            Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            Uri fileUri = FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".fileprovider",
                    selectedFile
            );

            Intent shareIntent = new Intent(Intent.ACTION_SEND)
                    .setType("application/pdf")
                    .putExtra(Intent.EXTRA_STREAM, fileUri)
                    .putExtra(Intent.EXTRA_SUBJECT, "Shared Paper")
                    .putExtra(Intent.EXTRA_TEXT, "Print")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(shareIntent, "Share paper using"));

        } catch (Exception e) {
            Toast.makeText(this, "Error sharing file: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void closeActivity(View v) {
        finish();
    }

    /**
     * Upper-cases the first character after each space character and lower-cases the rest, keeping
     * runs of spaces; "jan memo 2" becomes "Jan Memo 2".
     */
    private String toTitleCase(String input) {
        StringBuilder titleCase = new StringBuilder();
        boolean nextTitleCase = true;
        for (char c : input.toCharArray()) {
            if (Character.isSpaceChar(c)) {
                nextTitleCase = true;
                titleCase.append(c);
            } else if (nextTitleCase) {
                titleCase.append(Character.toUpperCase(c));
                nextTitleCase = false;
            } else {
                titleCase.append(Character.toLowerCase(c));
            }
        }
        return titleCase.toString();
    }

    /**
     * The up arrow closes this screen; other items get the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
