/*
 * Hooks Android views and media players by reading and replacing their private listener fields
 * through reflection, and lists the app's root views from a class loaded by name. Each wrap method
 * reads the current listener, either through getListenerInfo and a cached field or directly from a
 * MediaPlayer field. If the listener is not already the matching wrapper, it installs a wrapper
 * that holds both the previous listener and the supplied one. Field, class and method names, and
 * log texts, come from decryptString or decodeString, which serialize on their own locks. Lookups
 * of View listener fields lock Clock.class. Reflective failures are reported through ErrorReporter
 * or ErrorLogger and then swallowed, so callers get null, an empty list or no change.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.VideoView;

import com.ironsource.adqualitysdk.sdk.i.ErrorLogger;
import com.ironsource.adqualitysdk.sdk.i.ErrorReporter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ViewTouchHelper {
    /**
     * Instance returned by the static method invoked in collectRootViews; cached together with
     * rootViewsOwnerClass and retried while either is null.
     */
    private static Object rootViewsOwner;
    /**
     * flowIndex and flowCounter are shared, unsynchronized counters that most methods advance
     * modulo 128; their parity selects between alternative branches.
     */
    private static int flowIndex = 1;
    /**
     * Cached handle to View's listener holder field, set under the Clock.class lock in
     * getListenerInfo.
     */
    private static Field listenerInfoField;
    /**
     * Checked first in decodeString; while true, the byte source is decoded and the char and int
     * sources are ignored.
     */
    private static boolean useByteSource = true;
    private static int flowCounter = 0;
    /**
     * Cached on first successful lookup in getClickListener, using the runtime class of the
     * listener holder.
     */
    private static Field clickListenerField;
    private static Field touchListenerField;
    /**
     * Cached by readViewList after its first successful lookup; unlike the listener fields, it is
     * set without a lock.
     */
    private static Field rootViewsField;
    private static Class<?> rootViewsOwnerClass;
    /**
     * Mixed into every character that decryptString produces, multiplied by that character's
     * position.
     */
    private static long xorKey = -2190153767091204979L;
    private static boolean useCharSource = true;
    /**
     * Lookup table that decodeString indexes with each shifted source element.
     */
    private static char[] charTable = {};
    /**
     * Subtracted from every table entry that decodeString reads.
     */
    private static int charOffset = 128;

    /**
     * Finds MediaPlayer's private completion listener field, reads its current value and replaces
     * it with a CompletionListenerWrapper around that value (null when none was set) and the
     * supplied listener.
     */
    public static void wrapCompletionListener(MediaPlayer mediaPlayer, final CompletionListenerWrapper.CompletionListener completionListener) {
        int index = flowIndex + 121;
        flowCounter = index % 128;
        try {
            Field completionListenerField;
            // Parity picks the decryptString argument; for example, flowIndex 1 gives index 122,
            // which is even, so the second branch runs.
            if (index % 2 != 0) {
                completionListenerField = findDeclaredField(MediaPlayer.class, decryptString("", ExpandableListView.getPackedPositionType(1L)).intern());
            } else {
                completionListenerField = findDeclaredField(MediaPlayer.class, decryptString("", ExpandableListView.getPackedPositionType(0L) + 1).intern());
            }
            MediaPlayer.OnCompletionListener currentCompletionListener = (MediaPlayer.OnCompletionListener) completionListenerField.get(mediaPlayer);

            // The instanceof check keeps repeated calls from nesting one wrapper inside another.
            if (!(currentCompletionListener instanceof CompletionListenerWrapper)) {
                completionListenerField.set(mediaPlayer, new CompletionListenerWrapper(currentCompletionListener, completionListener));
                flowCounter = (flowIndex + 57) % 128;
            }
        } catch (Exception e) {
            // A failed lookup makes findDeclaredField return null, so the get call above throws
            // NullPointerException, which is reported here and then swallowed.
            ErrorReporter.logError(decodeString(null, null, 126 - ImageFormat.getBitsPerPixel(0), "").intern(),
                    decodeString(null, null, TextUtils.getCapsMode("", 0, 0) + 127, "").intern(), e, false);
        }
    }

    /**
     * Reads VideoView's private MediaPlayer field reflectively; on lookup or read failure the
     * error is reported and the method falls through toward a null result.
     */
    public static MediaPlayer getVideoViewPlayer(VideoView videoView) {
        int index = flowCounter + 25;
        flowIndex = index % 128;
        try {
            Field playerField;
            if (index % 2 == 0) {
                playerField = findDeclaredField(VideoView.class, decodeString(null, null, 59 >> TextUtils.indexOf("", ""), "").intern());
            } else {
                playerField = findDeclaredField(VideoView.class, decodeString(null, null, TextUtils.indexOf("", "") + 127, "").intern());
            }
            // A null field means the lookup already failed and was reported, so the read is
            // skipped.
            if (playerField != null) {
                int nextIndex = flowIndex + 123;
                flowCounter = nextIndex % 128;
                if (nextIndex % 2 == 0) {
                    return (MediaPlayer) playerField.get(videoView);
                }
                MediaPlayer playerInstance = (MediaPlayer) playerField.get(videoView);
                throw null;
            }
            flowIndex = (flowCounter + 49) % 128;
        } catch (Exception e) {
            String tag = decodeString(null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, "").intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.logError(tag,
                    decodeString(null, null, 128 - (currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)), "").intern(), e, false);
        }
        int finalIndex = flowIndex + 49;
        flowCounter = finalIndex % 128;
        if (finalIndex % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Reading goes through reflection, but writing uses the public setter; if getTouchListener
     * fails, it returns null and the wrapper is built with a null delegate.
     */
    public static void wrapTouchListener(View view, final TouchListenerWrapper.TouchDispatcher touchListener) {
        flowIndex = (flowCounter + 11) % 128;
        View.OnTouchListener currentTouchListener = getTouchListener(view);
        if (!(currentTouchListener instanceof TouchListenerWrapper)) {
            view.setOnTouchListener(new TouchListenerWrapper(currentTouchListener, touchListener));
            flowIndex = (flowCounter + 81) % 128;
        }
    }

    /**
     * Same read, check and replace sequence as wrapCompletionListener, applied to MediaPlayer's
     * prepared listener field.
     */
    public static void wrapPreparedListener(MediaPlayer mediaPlayer, final PreparedListenerWrapper.PreparedListener preparedListener) {
        int index = flowCounter + 57;
        flowIndex = index % 128;
        try {
            Field preparedListenerField;
            if (index % 2 == 0) {
                Color.argb(1, 1, 0, 0);
                preparedListenerField = findDeclaredField(MediaPlayer.class, decryptString("", 0).intern());
            } else {
                preparedListenerField = findDeclaredField(MediaPlayer.class, decryptString("", 1 - Color.argb(0, 0, 0, 0)).intern());
            }
            MediaPlayer.OnPreparedListener currentPreparedListener = (MediaPlayer.OnPreparedListener) preparedListenerField.get(mediaPlayer);

            if (!(currentPreparedListener instanceof PreparedListenerWrapper)) {
                preparedListenerField.set(mediaPlayer, new PreparedListenerWrapper(currentPreparedListener, preparedListener));
            }
        } catch (Exception e) {
            String tag = decodeString(null, null, (byte) KeyEvent.getModifierMetaStateMask() + 128, "").intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter.logError(tag,
                    decodeString(null, null, 128 - (elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)), "").intern(), e, false);
            // On failure the method returns early, so the counter update below runs only after a
            // successful pass.
            return;
        }
        int nextIndex = flowIndex + 65;
        flowCounter = nextIndex % 128;
        if (nextIndex % 2 != 0) {
            throw null;
        }
    }

    /**
     * Loads the owner class by name, gets its instance by invoking a no-argument static method
     * with a null receiver, caches both and lets readViewList extract the view collection.
     */
    public static List<View> collectRootViews() {
        flowCounter = (flowIndex + 75) % 128;
        flowCounter = (flowIndex + 107) % 128;
        try {
            if (rootViewsOwnerClass != null) {
                int index = flowCounter + 67;
                flowIndex = index % 128;
                if (index % 2 == 0) {
                    throw null;
                }
            }
            // Resolution is retried whenever either cached value is null, so an earlier failed
            // attempt does not block later calls.
            if (rootViewsOwnerClass == null || rootViewsOwner == null) {
                rootViewsOwnerClass = Class.forName(decryptString("", View.MeasureSpec.getSize(0) + 1).intern());
                rootViewsOwner = rootViewsOwnerClass.getMethod(decodeString(null, null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16), "").intern(), null).invoke(null, null);
            }
            List<View> viewList = readViewList(rootViewsOwnerClass, rootViewsOwner);
            flowIndex = (flowCounter + 31) % 128;
            return viewList;
        } catch (Throwable throwable) {
            ErrorLogger.logDebugQuiet(decodeString(null, null, ExpandableListView.getPackedPositionChild(0L) + 128, "").intern(),
                    decodeString(null, null, TextUtils.getTrimmedLength("") + 127, "").intern() + throwable.getLocalizedMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Reads the touch listener in two reflective steps: View to its listener holder, then holder
     * to the touch field; any failure yields null.
     */
    public static View.OnTouchListener getTouchListener(View view) {
        try {
            Object listenerInfo = getListenerInfo(view);
            if (listenerInfo == null) {
                return null;
            }

            // The check and assignment happen under one lock, so concurrent first calls do not
            // race on the cached field.
            synchronized (Clock.class) {
                // If findDeclaredField returns null, the cache stays empty and the next call
                // retries; in the meantime, the get below throws and this method returns null.
                if (touchListenerField == null) {
                    touchListenerField = findDeclaredField(listenerInfo.getClass(), decodeString(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern());
                }
            }

            return (View.OnTouchListener) touchListenerField.get(listenerInfo);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Unlike the other MediaPlayer wrappers, this one resolves its field name without a parity
     * branch before doing the same read, check and replace.
     */
    public static void wrapInfoListener(MediaPlayer mediaPlayer, final InfoListenerWrapper.InfoListener infoListener) {
        try {
            Field infoListenerField = findDeclaredField(MediaPlayer.class, decryptString("", -(byte) KeyEvent.getModifierMetaStateMask()).intern());
            MediaPlayer.OnInfoListener currentInfoListener = (MediaPlayer.OnInfoListener) infoListenerField.get(mediaPlayer);

            if (!(currentInfoListener instanceof InfoListenerWrapper)) {
                infoListenerField.set(mediaPlayer, new InfoListenerWrapper(currentInfoListener, infoListener));
                flowCounter = (flowIndex + 119) % 128;
            }
        } catch (Exception e) {
            ErrorReporter.logError(decodeString(null, null, 127 - Color.red(0), "").intern(),
                    decodeString(null, null, 127 - TextUtils.indexOf("", ""), "").intern(), e, false);
            return;
        }
        flowCounter = (flowIndex + 89) % 128;
    }

    /**
     * Wraps MediaPlayer's seek-complete listener with the same read, check and replace sequence as
     * the other MediaPlayer hooks.
     */
    public static void wrapSeekListener(MediaPlayer mediaPlayer, final SeekListenerWrapper.SeekListener seekListener) {
        int index = flowCounter + 3;
        flowIndex = index % 128;
        try {
            Field seekListenerField;
            if (index % 2 == 0) {
                seekListenerField = findDeclaredField(MediaPlayer.class, decryptString("", ViewConfiguration.getWindowTouchSlop() - 99).intern());
            } else {
                seekListenerField = findDeclaredField(MediaPlayer.class, decryptString("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            }
            MediaPlayer.OnSeekCompleteListener currentSeekListener = (MediaPlayer.OnSeekCompleteListener) seekListenerField.get(mediaPlayer);

            if (!(currentSeekListener instanceof SeekListenerWrapper)) {
                seekListenerField.set(mediaPlayer, new SeekListenerWrapper(currentSeekListener, seekListener));
            }
        } catch (Exception e) {
            String tag = decodeString(null, null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), "").intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            ErrorReporter.logError(tag,
                    decryptString("", 1 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1))).intern(), e, false);
            return;
        }
        flowIndex = (flowCounter + 13) % 128;
    }

    // Reads the View's internal listener holder object.
    private static Object getListenerInfo(View view) {
        // Returns null on any failure; getTouchListener and getClickListener treat that as having
        // no listener.
        try {
            synchronized (Clock.class) {
                if (listenerInfoField == null) {
                    listenerInfoField = findDeclaredField(View.class, decryptString("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
                }
            }
            return listenerInfoField.get(view);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Looks up a field declared directly on the given class (getDeclaredField does not search
     * superclasses) and makes it accessible so private fields can be read and written.
     */
    private static Field findDeclaredField(Class<?> clazz, String fieldName) {
        flowCounter = (flowIndex + 19) % 128;
        Field declaredField;
        try {
            declaredField = clazz.getDeclaredField(fieldName);
            // Without setAccessible(true), get and set on a private field would throw
            // IllegalAccessException.
            declaredField.setAccessible(true);
        } catch (Exception e) {
            float maxVolume = AudioTrack.getMaxVolume();
            String tag = decodeString(null, null, (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 126, "").intern();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            ErrorReporter.logError(tag,
                    decryptString("", 1 - (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1))).intern(), e, false);
            // Callers get null here, and their later get or set call fails inside their own catch
            // blocks.
            return null;
        }
        int index = flowCounter + 27;
        flowIndex = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
        return declaredField;
    }

    /**
     * Reads the current click listener and installs a ClickListenerWrapper around it through the
     * public setter; View.setOnClickListener also marks the view clickable.
     */
    public static void wrapClickListener(View view, final ClickListenerWrapper.ClickListener clickListener) {
        int index = (flowCounter + 119) % 128;
        flowIndex = index;
        if (index % 2 == 0) {
            getClickListener(view);
            throw null;
        } else {
            View.OnClickListener currentClickListener = getClickListener(view);
            if (!(currentClickListener instanceof ClickListenerWrapper)) {
                view.setOnClickListener(new ClickListenerWrapper(currentClickListener, clickListener));
            }
        }
        flowCounter = (flowIndex + 11) % 128;
    }

    /**
     * Mirrors getTouchListener but reads the click listener field from the listener holder.
     */
    public static View.OnClickListener getClickListener(View view) {
        try {
            Object listenerInfo = getListenerInfo(view);
            if (listenerInfo == null) {
                return null;
            }

            synchronized (Clock.class) {
                if (clickListenerField == null) {
                    float minVolume = AudioTrack.getMinVolume();
                    // The field name comes from decodeString, with the shift depending on the sign
                    // of AudioTrack.getMinVolume().
                    clickListenerField = findDeclaredField(listenerInfo.getClass(), decodeString(null, null, (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 127, "").intern());
                }
            }

            return (View.OnClickListener) clickListenerField.get(listenerInfo);
        } catch (Exception ignored) {
            return null;
        }
    }

    // Decodes an obfuscated string using the shared XOR key.
    private static String decryptString(String input, int offset) {
        // decodeChars returns an array whose first four characters act as a seed; each later
        // character is XORed with seed[position % 4] and with (position - 4) * xorKey truncated to
        // a char, and the seed is dropped from the result. For example, position 6 uses seed[2]
        // and 2 * xorKey.
        String result;
        char[] inputChars = input != null ? input.toCharArray() : null;

        // position and keyIndex are shared static fields, so decoding must hold StringCipher.lock
        // to keep concurrent calls from corrupting each other's loop.
        synchronized (StringCipher.lock) {
            char[] decodedChars = StringCipher.decodeChars(xorKey, inputChars, offset);
            StringCipher.position = 4;

            while(true) {
                if (StringCipher.position >= decodedChars.length) {
                    result = new String(decodedChars, 4, decodedChars.length - 4);
                    break;
                }

                StringCipher.keyIndex = StringCipher.position - 4;
                decodedChars[StringCipher.position] =
                        (char)(decodedChars[StringCipher.position] ^
                                decodedChars[StringCipher.position % 4] ^
                                StringCipher.keyIndex * xorKey);
                StringCipher.position++;
            }
        }

        return result;
    }

    /**
     * Returns the owner's view collection: a List field is returned as that same list object, a
     * View[] is wrapped by Arrays.asList as a fixed-size view backed by the array, and any other
     * value gives an empty list.
     */
    private static List<View> readViewList(Class<?> clazz, Object instance) {
        try {
            if (rootViewsField == null) {
                int index = flowIndex + 23;
                flowCounter = index % 128;
                // Parity picks the decryptString argument for the field name; the field is cached
                // only after getDeclaredField and setAccessible both succeed.
                String fieldName = index % 2 != 0 ? decryptString("", 0 / KeyEvent.getMaxKeyCode()) : decryptString("", 1 - (KeyEvent.getMaxKeyCode() >> 16));
                rootViewsField = clazz.getDeclaredField(fieldName.intern());
                rootViewsField.setAccessible(true);
            }

            Object fieldValue = rootViewsField.get(instance);
            if (fieldValue instanceof List) {
                return (List<View>) rootViewsField.get(instance);
            } else if (fieldValue instanceof View[]) {
                int index = flowCounter + 103;
                flowIndex = index % 128;
                if (index % 2 == 0) {
                    List<View> viewList = Arrays.asList((View[]) rootViewsField.get(instance));
                    int unusedValue = 43 / 0;
                    return viewList;
                }
                return Arrays.asList((View[]) rootViewsField.get(instance));
            } else {
                return new ArrayList<>();
            }
        } catch (Throwable throwable) {
            // Checked reflection exceptions are rethrown unchecked so that the catch block in
            // collectRootViews handles them.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds a string by walking one source backwards, reading charTable at each element plus
     * shift (byte source) or minus shift (char or int source), then subtracting charOffset. For a
     * three-element source, output index 0 reads source element 2.
     */
    private static String decodeString(String input, int[] codes, int shift, String byteSource) {
        try {
            byte[] byteInput = (byte[]) (byteSource != null ? byteSource.getBytes("") : null);
            char[] charInput = input != null ? input.toCharArray() : null;
            String result;

            // length and index live in shared static state, so each decode holds
            // ReverseCharTableState.lock for its whole loop.
            synchronized (ReverseCharTableState.lock) {
                char[] chars = charTable;
                int offset = charOffset;

                if (useByteSource) {
                    ReverseCharTableState.length = byteInput.length;
                    char[] decoded = new char[ReverseCharTableState.length];
                    ReverseCharTableState.index = 0;

                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        decoded[ReverseCharTableState.index] = (char)
                                (chars[byteInput[ReverseCharTableState.length - 1 - ReverseCharTableState.index] + shift] - offset);
                        ReverseCharTableState.index++;
                    }

                    result = new String(decoded);
                    return result;
                }

                // Reached only when useByteSource is false; useCharSource then chooses between the
                // char input and the int codes.
                if (useCharSource) {
                    ReverseCharTableState.length = charInput.length;
                    char[] decoded = new char[ReverseCharTableState.length];
                    ReverseCharTableState.index = 0;

                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        decoded[ReverseCharTableState.index] = (char)
                                (chars[charInput[ReverseCharTableState.length - 1 - ReverseCharTableState.index] - shift] - offset);
                        ReverseCharTableState.index++;
                    }

                    result = new String(decoded);
                    return result;
                } else {
                    ReverseCharTableState.length = codes.length;
                    char[] decoded = new char[ReverseCharTableState.length];
                    ReverseCharTableState.index = 0;

                    while (ReverseCharTableState.index < ReverseCharTableState.length) {
                        decoded[ReverseCharTableState.index] = (char)
                                (chars[codes[ReverseCharTableState.length - 1 - ReverseCharTableState.index] - shift] - offset);
                        ReverseCharTableState.index++;
                    }

                    result = new String(decoded);
                    return result;
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
