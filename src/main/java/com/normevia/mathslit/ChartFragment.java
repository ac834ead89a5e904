/*
 * Fills the progress tab from StreakTracker and UsageTracker: streak and level texts, seven day
 * cells, seven usage bars and a 30-day total. showProgress runs when the view is created, each
 * time the tab is shown again, and after a reset. It rebuilds the cells and bars each time, so
 * repeated calls leave exactly seven of each. The views are looked up once in onCreateView and
 * kept in fields, so showProgress needs onCreateView to have run first.
 */
package com.normevia.mathslit;

import app.study.StreakTracker;
import app.study.UsageTracker;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * The "Progress" tab: streak and level from StreakTracker, this week's used days and minutes and
 * the last 30 days' total from UsageTracker.
 */
public class ChartFragment extends Fragment {

    /**
     * Index 0 is Monday. The loop uses the same index i for these labels, for used[i] and for
     * minutes[i], so the trackers' arrays must be in the same order and hold at least seven
     * entries.
     */
    private static final String[] DAY_LABELS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    /**
     * These are set in onCreateView and read by showProgress; they stay null until the view is
     * made.
     */
    private TextView streakText, levelText, monthlyText;
    private LinearLayout weekDays, usageBars;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_chart, container, false);
        streakText = root.findViewById(R.id.streak_text);
        levelText = root.findViewById(R.id.level_text);
        monthlyText = root.findViewById(R.id.monthly_text);
        weekDays = root.findViewById(R.id.week_days);
        usageBars = root.findViewById(R.id.usage_bars);
        root.findViewById(R.id.reset_button).setOnClickListener(this::resetProgress);
        showProgress();
        return root;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // MainActivity hides and shows the tab rather than recreating it, so it refreshes here.
        if (!hidden) showProgress();
    }

    private void resetProgress(View v) {
        // Both the streak and the usage data are cleared before the redraw, so the tab shows the
        // emptied state at once.
        StreakTracker.getInstance(requireContext()).reset();
        UsageTracker.clearUsage(requireContext());
        showProgress();
    }

    private void showProgress() {
        Context ctx = requireContext();
        StreakTracker tracker = StreakTracker.getInstance(ctx);
        streakText.setText("Current streak: " + tracker.getCurrentStreak() + " days");
        levelText.setText("Level " + tracker.getTotalLevel());

        boolean[] used = tracker.getUsedDays();
        int today = tracker.getTodayIndex();
        int[] minutes = UsageTracker.getWeeklyUsage(ctx);
        // max starts at 1 rather than 0, so a week with no minutes at all divides by 1 and every
        // bar gets height 0 instead of throwing.
        int max = 1;
        for (int m : minutes) max = Math.max(max, m);
        // The busiest day fills the chart's height; the others are scaled to it.
        int chartHeight = usageBars.getLayoutParams().height;

        // Without these two calls, each showProgress call would append another seven cells and
        // seven bars to the old ones.
        weekDays.removeAllViews();
        usageBars.removeAllViews();
        for (int i = 0; i < 7; i++) {
            TextView day = new TextView(ctx);
            day.setText(DAY_LABELS[i]);
            day.setGravity(Gravity.CENTER);
            day.setBackgroundResource(R.drawable.day_cell);
            // activated marks a used day and selected marks today, so the day_cell background can
            // style the two states on its own.
            day.setActivated(used[i]);
            day.setSelected(i == today);
            // Width 0 with weight 1 splits the row into seven equal columns; the bars below use
            // the same params, so each bar lines up under its day.
            weekDays.addView(day, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            View bar = new View(ctx);
            bar.setBackgroundColor(ContextCompat.getColor(ctx, R.color.primary));
            // Integer math multiplies before dividing to keep precision. For example, chartHeight
            // 200, minutes 15 and max 60 give 200*15/60 = 50 px, while 15/60 first would give 0.
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(0, chartHeight * minutes[i] / max, 1);
            // The margins are in pixels and leave a gap of 8 px between neighbouring bars.
            lp.setMargins(4, 0, 4, 0);
            usageBars.addView(bar, lp);
        }
        monthlyText.setText("Last 30 days: " + UsageTracker.getMonthlyUsage(ctx) + " minutes");
    }
}
