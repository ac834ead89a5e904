/*
 * Holds a fixed, read-only map from subject titles to app package names and builds a Play Store
 * details URL from one of them. Only the "Mathematical Literacy" entry is read, and the fallback
 * in getOrDefault is the same package name, so the URL is the same either way. The hl=en_ZA
 * parameter sets the language of the store page.
 */
package app.study;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class StoreLinks {
    /**
     * Wrapped as unmodifiable, so a later put throws UnsupportedOperationException.
     */
    private static final Map<String, String> appPackages;
    static {
        Map<String, String> map = new HashMap<>();
        map.put("Past Papers", "com.example.pastpapers.past_paper_app_official");
        map.put("Accounting", "com.example.studyapps.accounting");
        map.put("Business Studies", "com.example.studyapps.businessstudies");
        map.put("Economics", "com.example.studyapps.economics");
        map.put("English FAL", "com.example.studyapps.englishfal");
        map.put("English HL", "com.example.studyapps.englishhl");
        map.put("Geography", "com.example.studyapps.geography");
        map.put("Life Sciences", "com.example.studyapps.lifesciences");
        map.put("Mathematical Literacy", "com.example.studyapps.mathslit");
        map.put("Mathematics", "com.example.studyapps.mathematics");
        map.put("Physical Science", "com.example.studyapps.physicalscience");
        map.put("Tourism", "com.example.studyapps.tourism");
        map.put("Computer Applications Technology", "com.example.studyapps.computerapplicationtechnology");
        map.put("Afrikaans FAL", "com.example.studyapps.afrikaansfal");
        map.put("Religion Studies", "com.example.studyapps.religionstudies");
        map.put("Agricultural Sciences", "com.example.seniorapps.agriculturalsciences");
        appPackages = Collections.unmodifiableMap(map);
    }

    public static String getPlayStoreUrl() {
        // The package name becomes the id query parameter of the details URL.
        String packageName = appPackages.getOrDefault("Mathematical Literacy", "com.example.studyapps.mathslit");
        return "https://play.google.com/store/apps/details?id=" + packageName + "&hl=en_ZA";
    }
}
