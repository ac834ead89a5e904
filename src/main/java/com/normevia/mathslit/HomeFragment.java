/*
 * Shows the past papers of one subject and year as a scrolling list, built from a JSON catalogue,
 * and downloads and opens their question and answer PDFs. The catalogue text comes from a cached
 * download in app storage or, if there is none, from a bundled asset; it is parsed into the nested
 * catalog map. A background fetch refreshes the cache when there is no cached file or the last
 * download is at least 25 days old, then reloads the catalogue on the main thread.
 * rebuildPaperList turns the selected year's papers into PaperGroup rows of up to four sessions,
 * and PaperListAdapter shows them, with an extra leading ad row for non-pro users. Tapping a
 * button for a missing file downloads it into app storage; tapping one for a present file opens
 * the viewer, and for non-pro users every fourth open goes through an interstitial first.
 */
package com.normevia.mathslit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.study.ServerConfig;
import app.study.UsageTracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class HomeFragment extends Fragment {
    /**
     * One client serves both the catalogue fetch and every PDF download; all calls are enqueued,
     * so their callbacks run on OkHttp worker threads, not the main thread.
     */
    private final OkHttpClient client = new OkHttpClient();

    // subject -> year -> paper -> files
    private final Map<String, Map<String, Map<String, List<String>>>> catalog =
            new LinkedHashMap<>();

    /**
     * Kept from onAttach so that the catalogue callback can still find the files directory after
     * the fragment has left its activity and getActivity() returns null.
     */
    private Context appContext;
    private RecyclerView recyclerView;
    /**
     * Created by the first updateAdapter call and kept for the fragment's life, so a recreated
     * view reuses it instead of building a new one.
     */
    private PaperListAdapter adapter;
    /**
     * Ensures that at most one refresh is requested per fragment instance, whichever branch of
     * onCreateView reaches it first.
     */
    private boolean catalogLoaded = false;
    /**
     * Year key into the subject's map; null until loadCatalog picks a default or setSelectedYear
     * sets one. paperFile and buildPaperUrl read it at call time, so file names and URLs always
     * follow the year selected at that moment.
     */
    private String selectedYear = null;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored before onCreateView runs, because that method builds file paths through it.
        appContext = context.getApplicationContext();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                   @Nullable ViewGroup container,
                   @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_home, container, false);

        recyclerView = root.findViewById(R.id.home_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setHasFixedSize(true);

        // Load cached or asset default ONLY
        File localFile = new File(appContext.getFilesDir(), "default_latest.json");
        String jsonToLoad;
        // A cached download takes priority over the bundled asset.
        if (localFile.exists()) {
            jsonToLoad = readFileText(localFile);
        } else {
            jsonToLoad = readAssetText("default.json");
            // FIRST LAUNCH (file does not exist) → FORCE DOWNLOAD
            if (!catalogLoaded) {
                refreshCatalog(true); // ignore 25-day rule on first launch
                // Set right away, so the refresh further down is skipped and only one fetch is
                // enqueued on first launch.
                catalogLoaded = true;
            }
        }

        // A null read (detached activity, an empty file or a read error) falls back to an empty
        // object, which parses but has no "Grade 11" key, so the catalogue stays empty.
        loadCatalog(jsonToLoad != null ? jsonToLoad : "{}");

        // AFTER catalog loads → check if update needed (25 days rule)
        if (!catalogLoaded) {
            // Reached only when a cache file existed; the fetch is asynchronous, so the screen
            // shows the cached data first and is reloaded if a download succeeds.
            refreshCatalog(false); // respects 25-day rule
            catalogLoaded = true;
        }

        return root;
    }

    /** Reads the pro flag from the app prefs. */
    public boolean isProUser() {
        // Read fresh on every call; it returns false when the key was never written.
        SharedPreferences prefs = requireActivity()
                .getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE);
        return prefs.getBoolean("is_pro", false);
    }


    /** Re-reads the pro flag and updates the adapter (safe to call multiple times). */
    public void refreshProState() {
        boolean pro = isProUser(); // reads prefs
        if (adapter != null) {
            // setPro notifies only when the flag actually changes; the notify below rebinds every
            // row even when it does not.
            adapter.setPro(pro);
            // notify adapter so banner visibility updates immediately
            adapter.notifyDataSetChanged();
        }
    }

    /** Reload catalogue from local cache if available else asset. */
    public void reloadCatalog() {
        // Uses the same source order as onCreateView, cache file first and asset second, but never
        // starts a network fetch.
        String json = null;
        File localFile = new File(appContext.getFilesDir(), "default_latest.json");
        if (localFile.exists()) {
            json = readFileText(localFile);
        } else {
            json = readAssetText("default.json");
        }
        loadCatalog(json != null ? json : "{}");
    }

    public void setSelectedYear(String year) {
        // The key is not checked; a year that is not in the catalogue gives an empty list in
        // rebuildPaperList.
        selectedYear = year;
        rebuildPaperList();
    }

    private void refreshCatalog(boolean forceUpdate) {
        Context ctx = getActivity();
        // When detached nothing is fetched, yet the caller still sets catalogLoaded, so this
        // fragment instance does not try again.
        if (ctx == null) return;

        SharedPreferences prefs =
                ctx.getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE);

        // A missing timestamp reads as 0, so now minus 0 is far past the window and a download
        // happens even without force.
        long lastDownloaded = prefs.getLong("last_download_time", 0);
        long now = System.currentTimeMillis();
        // 1000 × 60 × 60 × 24 × 25 = 2,160,000,000 ms, which is above int's maximum of
        // 2,147,483,647; the L on the first factor keeps the whole product in long arithmetic.
        long twentyFiveDays = 1000L * 60 * 60 * 24 * 25;

        // Forced OR > 25 days → download
        if (forceUpdate || (now - lastDownloaded) >= twentyFiveDays) {
            fetchCatalog();
        }
    }

    private void fetchCatalog() {
        // The request address is the fixed catalogue address after ServerConfig.resolve.
        String url = ServerConfig.resolve("https://www.exam-archive.example/app/default.json");
        Request request =
                new Request.Builder().url(url).build();

        // The callback runs on an OkHttp worker thread, which is why the UI update below is posted
        // with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call,
                                   @NonNull Response response)
                    throws IOException {

                // An HTTP error is a failed download too: the local catalogue stays.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                ResponseBody body = response.body();
                // A successful response without a body throws here, out of onResponse, so nothing
                // is cached or timestamped.
                Objects.requireNonNull(body);
                // The whole catalogue is read into memory; it is not parsed before caching, so any
                // successful response text replaces the cached file.
                String json = body.string();
                response.close();

                // Cache (always rewritten)
                File localFile = new File(appContext.getFilesDir(), "default_latest.json");
                // Written on the worker thread and before the attachment check, so the cache
                // updates even if the user has left the screen; writeFileText logs IO errors and
                // does not report them.
                writeFileText(localFile, json);

                // Update UI
                if (isAdded()) {
                    // The check above and getActivity() guard the post, since the fragment may
                    // have detached while the request ran.
                    Activity a = getActivity();
                    if (a != null) {
                        // loadCatalog changes catalog and the adapter, so it must run on the main
                        // thread.
                        a.runOnUiThread(() -> {
                            // 1. Load new catalogue from JSON
                            loadCatalog(json);
                            // 2. Hand it to MainActivity
                            if (a instanceof MainActivity) {
                                ((MainActivity) a).storeExamJson(json);
                            }
                        });
                    }
                }

                // Mark successful download
                if (!isAdded()) return;
                // The timestamp is written only after a successful response was cached while the
                // fragment is still attached; a failed or detached fetch leaves the old value, so
                // the next check tries again.
                Context ctx = getActivity();
                if (ctx != null) {
                    ctx.getSharedPreferences("my_app_prefs", Context.MODE_PRIVATE)
                            .edit()
                            .putLong("last_download_time", System.currentTimeMillis())
                            .apply();
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // If download fails, do nothing — local default or cached JSON stays
            }
        });
    }

    // JSON load
    private void loadCatalog(String json) {
        // Expected shape: a top object whose "Grade 11" entry maps subject to year to paper to an
        // array of file name strings. Subject or year values that are not objects are skipped; a
        // paper value that is not an array, or an item that is not a primitive, throws and ends in
        // the catch below.
        try {
            // Cleared first, so every exit path, including a missing grade or an exception, leaves
            // no entries from the previous load.
            catalog.clear();
            JsonObject root = JsonParser.parseString(json).getAsJsonObject();

            // Without the grade key the method returns before rebuildPaperList, so the rows on
            // screen stay as they were.
            if (!root.has("Grade 11"))
                return;
            JsonObject gradeVal = root.getAsJsonObject("Grade 11");

            for (Map.Entry<String, JsonElement> subjectEntry : gradeVal.entrySet()) {
                String subject = subjectEntry.getKey();
                JsonElement subjectVal = subjectEntry.getValue();

                if (!subjectVal.isJsonObject())
                    continue;
                JsonObject yearsObj = subjectVal.getAsJsonObject();

                // LinkedHashMap keeps the JSON key order, which is the order rebuildPaperList
                // walks papers in before it sorts them.
                Map<String, Map<String, List<String>>> yearsMap = new LinkedHashMap<>();

                // year → papers
                for (Map.Entry<String, JsonElement> yearEntry : yearsObj.entrySet()) {
                    String year = yearEntry.getKey();
                    JsonElement yearVal = yearEntry.getValue();

                    if (!yearVal.isJsonObject())
                        continue;
                    JsonObject papersObj = yearVal.getAsJsonObject();
                    Map<String, List<String>> papersMap = new LinkedHashMap<>();

                    // paper → files
                    for (Map.Entry<String, JsonElement> paperEntry : papersObj.entrySet()) {
                        String paper = paperEntry.getKey();
                        JsonElement fileArray = paperEntry.getValue();

                        List<String> files = new ArrayList<>();
                        // Example: ["Q1.pdf","A1.pdf","Q3.pdf"] is kept as the same list of
                        // strings, which buildSessions reads later.
                        for (JsonElement f : fileArray.getAsJsonArray()) {
                            files.add(f.getAsString());
                        }
                        papersMap.put(paper, files);
                    }

                    yearsMap.put(year, papersMap);
                }

                catalog.put(subject, yearsMap);
            }

            // Set default selected year ONCE
            if (selectedYear == null) {
                // A default is picked only when selectedYear is null, so a later reload keeps the
                // user's choice even if the new catalogue lacks that year.
                Map<String, Map<String, List<String>>> subjectMap =
                        catalog.get("Mathematical Literacy");

                if (subjectMap != null) {
                    // A copy of the keys is needed because removing from the keySet view would
                    // remove the year from catalog itself.
                    ArrayList<String> yearKeys = new ArrayList<>(subjectMap.keySet());

                    // Remove unwanted files
                    yearKeys.removeIf(year -> isHiddenFile(year));

                    // Sort properly
                    Collections.sort(yearKeys,
                            (a, b) -> compareYearNames(a, b));

                    // Set first year as default
                    if (!yearKeys.isEmpty()) {
                        // The keys are sorted ascending by compareYearNames, so the smallest
                        // number wins; for example the keys "y2021" and "y2019" give "y2019".
                        selectedYear = yearKeys.get(0);
                    }
                }
            }

            // Runs on every successful parse, so the list always shows the papers of the current
            // selectedYear.
            rebuildPaperList();

        } catch (Exception e) {
            // Any parse or traversal failure ends here, whatever part of the catalogue had been
            // filled in so far.
            e.printStackTrace();

            catalog.clear();

            if (adapter != null) {
                // Only notifies the adapter; the items it already holds are not replaced here.
                adapter.notifyDataSetChanged();
            }
        }
    }

    // FILE UTIL
    private String readFileText(File f) {
        // Returns null when the file is missing, the fragment is detached, nothing was read, or an
        // IOException occurs; the callers turn null into "{}".
        if (!f.exists())
            return null;

        Context ctx = getActivity();
        if (ctx == null) return null;

        // openFileInput resolves the bare name in the app files directory, so this reads the right
        // file only when f lives there, as the callers' files do.
        try (FileInputStream fis =
                     ctx.openFileInput(f.getName())) {

            // The buffer is sized from available() and filled by a single read; a read of zero
            // bytes returns null.
            int size = fis.available();
            byte[] buf = new byte[size];

            if (fis.read(buf) > 0) {
                return new String(buf,
                        StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    private void writeFileText(File f, String text) {
        FileOutputStream fos = null;
        try {
            // append is false, so the file is truncated and each write replaces its whole content.
            fos = new FileOutputStream(f, false);
            fos.write(text.getBytes(StandardCharsets.UTF_8));
            fos.flush();
        } catch (IOException e) {
            // Errors are only logged; the caller gets no signal, and the file may be left partly
            // written.
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private String readAssetText(String fileName) {
        // An attached activity is needed for the asset manager; without one the method returns
        // null.
        Context ctx = getActivity();
        if (ctx == null) return null;

        try {
            InputStream is =
                    ctx.getAssets().open(fileName);

            // Sized and read in the same way as readFileText; a zero-byte read returns null.
            int size = is.available();
            byte[] buf = new byte[size];

            int read = is.read(buf);
            is.close();

            if (read > 0) {
                return new String(buf,
                        StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    // Build paper list for the selected year
    private void rebuildPaperList() {

        // A new list on every call; updateAdapter copies it into the adapter's list or makes it
        // that list.
        List<PaperGroup> groups = new ArrayList<>();

        // Each early exit still calls updateAdapter with an empty list, so the screen clears
        // rather than keeping the previous year's rows.
        if (selectedYear == null) {
            updateAdapter(groups);
            return;
        }

        Map<String, Map<String, List<String>>> subjectMap =
                catalog.get("Mathematical Literacy");

        if (subjectMap == null) {
            updateAdapter(groups);
            return;
        }

        Map<String, List<String>> yearMap =
                subjectMap.get(selectedYear);

        if (yearMap == null) {
            updateAdapter(groups);
            return;
        }

        // One PaperGroup per paper key, then sorted by negated integer name; for example names 1,
        // 3, 2 give keys -1, -3, -2 and the order 3, 2, 1.
        for (Map.Entry<String, List<String>> e : yearMap.entrySet()) {

            PaperGroup g = new PaperGroup();
            g.name = e.getKey();
            g.sessions = buildSessions(e.getValue());
            groups.add(g);
        }

        // Sort by numeric name, descending
        groups.sort(Comparator.comparingInt(
                HomeFragment::descendingYearOrder));

        updateAdapter(groups);
    }

    // Turn Q/A lists into sessions (March/June/September/December)
    private List<PaperSession> buildSessions(List<String> files) {
        // Session numbers are fixed: number n matches Qn.pdf and An.pdf exactly, with titles
        // March, June, September and December for 1 to 4. A session appears if either of its files
        // is listed, and any other names are ignored. For example, ["Q1.pdf","A1.pdf","Q3.pdf"]
        // gives March with both buttons and September with the question only.
        List<PaperSession> out = new ArrayList<>();
        // A null file list gives no sessions.
        if (files == null)
            return out;

        boolean q1 = files.contains("Q1.pdf");
        boolean a1 = files.contains("A1.pdf");
        if (q1 || a1)
            out.add(new PaperSession("March", "1", q1, a1));

        boolean q2 = files.contains("Q2.pdf");
        boolean a2 = files.contains("A2.pdf");
        if (q2 || a2)
            out.add(new PaperSession("June", "2", q2, a2));

        boolean q3 = files.contains("Q3.pdf");
        boolean a3 = files.contains("A3.pdf");
        if (q3 || a3)
            out.add(new PaperSession("September", "3", q3, a3));

        boolean q4 = files.contains("Q4.pdf");
        boolean a4 = files.contains("A4.pdf");
        if (q4 || a4)
            out.add(new PaperSession("December", "4", q4, a4));

        return out;
    }

    // Adapter setup + safe update
    private void updateAdapter(List<PaperGroup> groups) {

        // The host must be MainActivity; the cast throws for any other activity.
        boolean isPro = ((MainActivity) requireActivity()).isProUser();

        if (adapter == null) {

            // The first groups list becomes the adapter's own backing list, which replaceItems
            // later clears and refills in place.
            adapter = new PaperListAdapter(groups, isPro);
            recyclerView.setAdapter(adapter);

        } else {

            // replaceItems already notifies, and setPro notifies a second time only when the flag
            // flips.
            adapter.replaceItems(groups);
            adapter.setPro(isPro);
            // A recreated view has a new list, which gets the adapter this fragment kept.
            if (recyclerView.getAdapter() != adapter) recyclerView.setAdapter(adapter);
        }
    }

    // ----------------- Adapter -----------------
    class PaperListAdapter extends RecyclerView.Adapter {

        /**
         * Replaced in place by replaceItems, never reassigned after construction.
         */
        private List<PaperGroup> items;
        private boolean isPro;

        /**
         * Rows of the ad type exist only while isPro is false.
         */
        private static final int TYPE_AD = 0;
        private static final int TYPE_PAPER = 1;

        PaperListAdapter(List<PaperGroup> data, boolean isPro) {
            this.items = data;
            this.isPro = isPro;
        }

        public void setPro(boolean pro) {
            // Only a real change triggers a rebind, which adds or removes the ad row at position
            // 0.
            if (this.isPro != pro) {
                this.isPro = pro;
                notifyDataSetChanged(); // triggers rebind and updates ad visibility
            }
        }

        /**
         * Copies into the existing list instead of keeping newItems, so later changes to the
         * caller's list do not reach the adapter.
         */
        void replaceItems(List<PaperGroup> newItems) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Example: 3 groups for a non-pro user give 4 rows, the ad at 0 and papers at 1 to 3;
            // a pro user gets 3 rows.
            return items.size() + (isPro ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {

            // For non-pro users only position 0 is the ad; every other position is a paper row.
            if (!isPro) {

                if (position == 0)
                    return TYPE_AD;

                return TYPE_PAPER;
            }

            return TYPE_PAPER;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            if (viewType == TYPE_AD) {
                View adView = inflater.inflate(
                        R.layout.item_home_ad, parent, false);

                // An anonymous holder suffices because the ad row binds only a click listener on
                // itemView.
                return new RecyclerView.ViewHolder(adView) {
                };
            }

            View paperView = inflater.inflate(R.layout.item_paper_group,
                    parent, false);

            return new PaperRowViewHolder(paperView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            int type = getItemViewType(position);

            if (type == TYPE_AD) {

                // Nothing to bind for pro users
                if (isPro)
                    return;

                // Tapping the ad row passes the tapped view to selectPapersTab.
                holder.itemView.setOnClickListener(v -> selectPapersTab(v));

                return;
            }

            // Adjust position for paper rows
            int papersIndex = isPro ? position : (position - 1);

            // For non-pro users rows shift by one because of the ad; position 2 reads items index
            // 1.
            PaperGroup g = items.get(papersIndex);

            PaperRowViewHolder vh =
                    (PaperRowViewHolder) holder;

            vh.titleView.setText(g.name);

            // Holders are recycled, so session rows left from a previous paper must be removed
            // before new ones are added.
            vh.rowContainer.removeAllViews();

            for (PaperSession s : g.sessions) {

                // Inflated with the container as parent for its layout params but not attached; it
                // is added explicitly after binding.
                View row = LayoutInflater.from(vh.itemView.getContext())
                        .inflate(R.layout.item_paper_session, vh.rowContainer, false);

                bindPaperRow(row, g, s);

                vh.rowContainer.addView(row);
            }
        }

        private class PaperRowViewHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            ViewGroup rowContainer;

            /**
             * Looks up the title and session container once per holder rather than on every bind.
             */
            PaperRowViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.paper_title);
                rowContainer = itemView.findViewById(R.id.session_container);
            }
        }

        /**
         * Each button's state is decided from disk at bind time: a present, non-empty file shows
         * the open label and opens the viewer; otherwise the download icon shows, and a tap starts
         * a download that on success switches the same views to the open state without a rebind.
         */
        private void bindPaperRow(View rowView, PaperGroup g, PaperSession s) {

            TextView title = rowView.findViewById(R.id.session_title);

            FrameLayout btnQ = rowView.findViewById(R.id.q_button);
            ImageView iconQ = rowView.findViewById(R.id.q_icon);
            ProgressBar progQ = rowView.findViewById(R.id.q_progress);
            TextView openQ = rowView.findViewById(R.id.q_open);

            FrameLayout btnA = rowView.findViewById(R.id.a_button);
            ImageView iconA = rowView.findViewById(R.id.a_icon);
            ProgressBar progA = rowView.findViewById(R.id.a_progress);
            TextView openA = rowView.findViewById(R.id.a_open);

            title.setText(s.title);

            // ---------------- QUESTION BUTTON ----------------
            if (s.hasQuestion) {

                btnQ.setVisibility(View.VISIBLE);

                // The path depends on the current selectedYear, the paper name and the session
                // number.
                File qf = paperFile(s.number, g.name, true);

                // A zero-length file counts as missing, so an empty download is offered again.
                if (qf.exists() && qf.length() > 0) {

                    iconQ.setVisibility(View.GONE);
                    progQ.setVisibility(View.GONE);
                    openQ.setVisibility(View.VISIBLE);

                    btnQ.setOnClickListener(v -> onQuestionClick(g, s, v));

                } else {

                    iconQ.setVisibility(View.VISIBLE);
                    progQ.setVisibility(View.GONE);
                    openQ.setVisibility(View.GONE);

                    // Question downloads go through DownloadClickListener, which receives this
                    // adapter and the views it needs; answer downloads use a lambda.
                    btnQ.setOnClickListener(new DownloadClickListener(this, iconQ, progQ, s, g, qf, openQ, btnQ));
                }

            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the other button stays
                // in place.
                btnQ.setVisibility(View.INVISIBLE);
            }

            // ---------------- ANSWER BUTTON ----------------
            if (s.hasAnswer) {

                btnA.setVisibility(View.VISIBLE);

                File af = paperFile(s.number, g.name, false);

                if (af.exists() && af.length() > 0) {

                    iconA.setVisibility(View.GONE);
                    progA.setVisibility(View.GONE);
                    openA.setVisibility(View.VISIBLE);

                    btnA.setOnClickListener(v -> onAnswerClick(g, s, v));

                } else {

                    iconA.setVisibility(View.VISIBLE);
                    progA.setVisibility(View.GONE);
                    openA.setVisibility(View.GONE);

                    btnA.setOnClickListener(v -> startAnswerDownload(iconA, progA, s, g, af, openA, btnA, v));
                }

            } else {
                btnA.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Restores the download icon after a failure; the click listener is unchanged, so the next
         * tap starts the same download again.
         */
        private static void resetAnswerIcon(ProgressBar progress,
                                              ImageView icon) {
            progress.setVisibility(View.GONE);
            icon.setVisibility(View.VISIBLE);
        }

        /**
         * Runs as the success callback on the main thread; the icon stays hidden from the download
         * start, and the listener changes from downloading to opening.
         */
        private void showQuestionOpenButton(ProgressBar progress,
                                            TextView openText,
                                            FrameLayout container,
                                            PaperGroup group,
                                            PaperSession session) {

            progress.setVisibility(View.GONE);

            openText.setVisibility(View.VISIBLE);

            container.setOnClickListener(v ->
                    onQuestionReady(group, session, v));
        }

        /**
         * The icon turns into a spinner before enqueueing; the download writes into the same file
         * bindPaperRow checked, and the two callbacks restore the views.
         */
        private void startAnswerDownload(ImageView icon,
                                           ProgressBar progress,
                                           PaperSession session,
                                           PaperGroup group,
                                           File file,
                                           TextView openText,
                                           FrameLayout container,
                                           View button) {

            icon.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);

            // The URL reads selectedYear now, while the file was resolved at bind time.
            String url = buildPaperUrl(
                    session.number,
                    group.name,
                    false);

            downloadFile(
                    url,
                    file,
                    () -> showAnswerOpenButton(
                            progress,
                            openText,
                            container,
                            group,
                            session),
                    () -> resetAnswerIcon(progress, icon));
        }

        private static void resetQuestionIcon(ProgressBar progress,
                                            ImageView icon) {
            progress.setVisibility(View.GONE);
            icon.setVisibility(View.VISIBLE);
        }

        private void showAnswerOpenButton(ProgressBar progress,
                                          TextView openText,
                                          FrameLayout container,
                                          PaperGroup group,
                                          PaperSession session) {

            progress.setVisibility(View.GONE);

            openText.setVisibility(View.VISIBLE);

            container.setOnClickListener(v ->
                    onAnswerReady(group, session, v));
        }

        /**
         * A static entry point that forwards to the instance method, so code that holds only an
         * adapter reference can start a question download.
         */
        static void startQuestionDownloadFor(PaperListAdapter owner, ImageView icon,
                                           ProgressBar progress, PaperSession session,
                                           PaperGroup group, File file, TextView openText,
                                           FrameLayout container, View button) {
            owner.startQuestionDownload(icon, progress, session, group, file, openText, container,
                    button);
        }

        private void startQuestionDownload(ImageView icon,
                                          ProgressBar progress,
                                          PaperSession session,
                                          PaperGroup group,
                                          File file,
                                          TextView openText,
                                          FrameLayout container,
                                          View button) {

            icon.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);

            String url = buildPaperUrl(
                    session.number,
                    group.name,
                    true);

            downloadFile(
                    url,
                    file,
                    () -> showQuestionOpenButton(
                            progress,
                            openText,
                            container,
                            group,
                            session),
                    () -> resetQuestionIcon(progress, icon));
        }

        /**
         * Open handlers for files present at bind time; the Ready variants serve files that
         * finished downloading after bind, and all four come down to openPaperGated without using
         * the view.
         */
        private void onQuestionClick(PaperGroup g,
                                     PaperSession s,
                                     View v) {

            openPaperGated(g.name, s.number, true);
        }

        private void onQuestionReady(PaperGroup g,
                                     PaperSession s,
                                     View v) {

            openPaperGated(g.name, s.number, true);
        }

        private void onAnswerClick(PaperGroup g,
                                   PaperSession s,
                                   View v) {

            openPaperGated(g.name, s.number, false);
        }

        private void onAnswerReady(PaperGroup g,
                                   PaperSession s,
                                   View v) {

            openPaperGated(g.name, s.number, false);
        }

        /**
         * Acts only when the view's context is a MainActivity instance, and then sets the bottom
         * navigation's selected item to nav_home.
         */
        private static void selectPapersTab(View adView) {

            Context ctx = adView.getContext();

            if (ctx instanceof MainActivity) {

                BottomNavigationView nav =
                        ((MainActivity) ctx).findViewById(R.id.bottom_nav);

                nav.setSelectedItemId(
                        R.id.nav_home);
            }
        }

        private void openPaperGated(
                String group,
                String number,
                boolean isQuestion) {

            FragmentActivity act = HomeFragment.this.getActivity();

            // Any host other than MainActivity opens the viewer directly, with no counting.
            if (!(act instanceof MainActivity)) {

                openPdfViewer(group, number, isQuestion);
                return;
            }

            MainActivity main = (MainActivity) act;

            // Pro users skip the counter entirely.
            if (main.isProUser()) {

                openPdfViewer(group, number, isQuestion);
                return;
            }

            SharedPreferences prefs =
                    main.getSharedPreferences(
                            "my_app_prefs",
                            Context.MODE_PRIVATE);

            // The counter is saved before the decision, so opens count across launches; starting
            // from 0, opens one to three go straight through, and the fourth stores 4 and takes
            // the interstitial branch.
            int count =
                    prefs.getInt("pdf_open_count", 0) + 1;

            prefs.edit()
                    .putInt("pdf_open_count", count)
                    .apply();

            if (count >= 4) {

                // The count goes back to 0 only inside this callback, after opening; until it runs
                // the stored count stays at 4 or more, so every further open also takes this
                // branch.
                main.showInterstitialThen(() -> {

                    openPdfViewer(group, number, isQuestion);

                    prefs.edit()
                            .putInt("pdf_open_count", 0)
                            .apply();
                });

            } else {

                openPdfViewer(group, number, isQuestion);
            }
        }
    }

    /**
     * Results reach the callers on the main thread while the fragment is attached; onSuccess runs
     * only after a non-empty file was written.
     */
    private void downloadFile(String url,
                              File outputFile,
                              Runnable onSuccess,
                              Runnable onFailure) {

        Request request =
                new Request.Builder()
                        .url(url)
                        .build();

        client.newCall(request).enqueue(
                new Callback() {

                    @Override
                    public void onFailure(@NonNull Call call,
                                           @NonNull IOException e) {

                        // When detached, onFailure runs directly on the OkHttp thread, without a
                        // toast.
                        if (!isAdded()) {

                            if (onFailure != null)
                                onFailure.run();

                            return;
                        }

                        Activity a = getActivity();

                        if (a == null) {

                            if (onFailure != null)
                                onFailure.run();

                            return;
                        }

                        a.runOnUiThread(() -> {

                            showDownloadError(
                                    -1,
                                    e.getMessage());

                            if (onFailure != null)
                                onFailure.run();
                        });
                    }

                    @Override
                    public void onResponse(@NonNull Call call,
                                           @NonNull Response response)
                            throws IOException {

                        // The status code is kept before closing the response; when detached,
                        // neither the toast nor onFailure runs.
                        if (!response.isSuccessful()) {

                            int code = response.code();

                            response.close();

                            if (!isAdded())
                                return;

                            Activity a = getActivity();

                            if (a == null)
                                return;

                            a.runOnUiThread(() -> {

                                showDownloadError(
                                        code,
                                        null);

                                if (onFailure != null)
                                    onFailure.run();
                            });

                            return;
                        }

                        try {

                            ResponseBody body =
                                    response.body();

                            // A missing body throws here; the finally block still closes the
                            // response, and no callback runs.
                            Objects.requireNonNull(body);

                            // The FileOutputStream is opened in overwrite mode, so a retry
                            // replaces any partial file.
                            try (
                                    InputStream in =
                                            body.byteStream();

                                    FileOutputStream
                                            out =
                                            new FileOutputStream(
                                                    outputFile)
                            ) {

                                byte[] buffer =
                                        new byte[4096];

                                int r;

                                // Copies in 4096-byte chunks until read returns -1.
                                while ((r =
                                        in.read(buffer)) != -1) {

                                    out.write(
                                            buffer,
                                            0,
                                            r);
                                }

                                out.flush();
                            }

                        } finally {

                            // Closes the response even when copying throws.
                            response.close();
                        }

                        // An empty result is deleted, so bindPaperRow will treat it as missing and
                        // offer the download again.
                        if (outputFile.length() == 0) {

                            outputFile.delete();

                            if (!isAdded())
                                return;

                            Activity a = getActivity();

                            if (a == null)
                                return;

                            a.runOnUiThread(() -> {

                                showDownloadError(
                                        0,
                                        "File is empty after download.");

                                if (onFailure != null)
                                    onFailure.run();
                            });

                            return;
                        }

                        // The file is complete at this point; if the fragment is detached,
                        // onSuccess is skipped but the file stays, so the next bind shows the open
                        // state.
                        if (!isAdded())
                            return;

                        Activity a = getActivity();

                        if (a == null)
                            return;

                        if (onSuccess != null)
                            a.runOnUiThread(onSuccess);
                    }
                });
    }

    /**
     * The code and message are accepted but not shown; every failure shows the same toast. Callers
     * pass -1 for network errors, 0 for an empty body, and the HTTP status otherwise.
     */
    private void showDownloadError(int code, String message) {

        if (!isAdded())
            return;

        FragmentActivity act = getActivity();
        if (act == null)
            return;

        Toast.makeText(act, "Download failed", Toast.LENGTH_LONG).show();
    }

    /**
     * Example: selectedYear "y2019", paper "2", number "3" and a question give "Mathematical
     * Literacy_y2019_2_Q3.pdf" in the files directory.
     */
    private File paperFile(String number, String paper, boolean isQuestion) {
        String prefix = isQuestion ? "Q" : "A";
        String fileName = "Mathematical Literacy_" + selectedYear + "_" +
                paper + "_" + prefix + number + ".pdf";
        return new File(appContext.getFilesDir(), fileName);
    }

    /**
     * Only the spaces in the fixed subject and grade are encoded; the year and paper name go in as
     * they are. Example: year "y2019", paper "2", answer, number "3" end in
     * Grade%2011/Mathematical%20Literacy/y2019/2/A3.pdf under the papers path, which is then
     * passed through ServerConfig.resolve.
     */
    private String buildPaperUrl(String number, String paperName, boolean isQuestion) {
        String subject = "Mathematical Literacy".replace(" ", "%20");
        String gradeEncoded = "Grade 11".replace(" ", "%20");
        String prefix = isQuestion ? "Q" : "A";
        return ServerConfig.resolve("https://exam-archive.example/app/papers/" + gradeEncoded +
                "/" + subject + "/" + selectedYear + "/" + paperName + "/" + prefix + number + ".pdf");
    }

    /**
     * name is the paper key from the catalogue and must parse as an int for the descending sort.
     */
    public static class PaperGroup {
        public String name;
        public List<PaperSession> sessions;
    }

    /**
     * number is "1" to "4" and selects the Qn and An file names; the two flags say which of them
     * the catalogue lists.
     */
    public static class PaperSession {
        public String title;
        public String number;
        public boolean hasQuestion;
        public boolean hasAnswer;

        public PaperSession(String title, String number, boolean hasQuestion, boolean hasAnswer) {
            this.title = title;
            this.number = number;
            this.hasQuestion = hasQuestion;
            this.hasAnswer = hasAnswer;
        }
    }

    /**
     * Matches ".DS_Store" only, ignoring case.
     */
    private static boolean isHiddenFile(String name) {
        return name.equalsIgnoreCase(".DS_Store");
    }

    /**
     * Drops the first character and compares the rest as ints; if either fails to parse, plain
     * string order is used. Example: "y2019" against "y2021" compares 2019 with 2021 and gives a
     * negative result.
     */
    private static int compareYearNames(String a, String b) {
        try {
            int ia = Integer.parseInt(a.substring(1));
            int ib = Integer.parseInt(b.substring(1));
            return Integer.compare(ia, ib);
        } catch (Exception e) {
            return a.compareTo(b);
        }
    }

    /**
     * Negating the value turns the ascending comparingInt into a descending order; a non-numeric
     * name throws NumberFormatException.
     */
    private static int descendingYearOrder(PaperGroup g) {
        return -Integer.parseInt(g.name);
    }

    /**
     * Both files' paths are added whenever each exists and is non-empty, whatever was tapped;
     * is_q_selected records whether the question was tapped.
     */
    private void openPdfViewer(String paperName, String number, boolean isQuestion) {
        FragmentActivity act = getActivity();
        if (act == null)
            return;

        File qf = paperFile(number, paperName, true);
        File af = paperFile(number, paperName, false);

        Intent i = new Intent(act, PDFViewActivity.class);
        if (qf.exists() && qf.length() > 0)
            i.putExtra("q_file_path", qf.getAbsolutePath());
        if (af.exists() && af.length() > 0)
            i.putExtra("a_file_path", af.getAbsolutePath());
        i.putExtra("is_q_selected", isQuestion);

        startActivity(i);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refresh Pro state
        refreshProState();

        // Start tracking usage
        UsageTracker.startTracking();
    }

    @Override
    public void onPause() {
        // Paired with startTracking in onResume, so tracking covers only the time this fragment is
        // resumed.
        super.onPause();

        // Stop tracking usage
        UsageTracker.stopTracking(requireContext());
    }
}
