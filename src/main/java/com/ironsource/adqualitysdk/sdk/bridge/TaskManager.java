/*
 * Manages a list of BridgeCall tasks built from the data store's section configs, and exposes
 * keys, URLs and session values read from the data store and policy. initialize must run first: it
 * stores the client config, registers the policy with the task sink, creates one BridgeCall for
 * each section whose enabled flag is false, and then registers those calls when the policy is
 * valid. dispatchEvent sends an event to every task, and release cancels the tasks and clears the
 * list on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.i.LogListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TaskManager
{
  /**
   * xorString mixes this mask into every decoded char, and only its low 16 bits survive the cast
   * to char.
   */
  private static long xorMask = 6227909698543552525L;
  private ClientConfig currentState;
  private DataStore dataStore;
  private BridgeBase policy;
  private LogListener reporter;
  private Scheduler scheduler;
  private Context appContext;
  /**
   * initialize fills this list and release clears it, while readers take a synchronized snapshot
   * through copyTasks.
   */
  private List<BridgeCall> tasks;
  
  public TaskManager(Context context, DataStore dataStore, LogListener reporter, Scheduler scheduler, BridgeBase policy)
  {
    this.dataStore = dataStore;
    this.reporter = reporter;
    this.scheduler = scheduler;
    this.policy = policy;
    this.appContext = context.getApplicationContext();
    this.tasks = new ArrayList();
  }
  
  /**
   * Returns a copy so callers can iterate while the live list changes, and a null list gives an
   * empty copy.
   */
  private synchronized List<BridgeCall> copyTasks()
  {
    if (this.tasks != null) {
      return new ArrayList(this.tasks);
    }
    return new ArrayList();
  }
  
  private void addTask(BridgeCall call)
  {
    this.tasks.add(call);
  }
  
  private TaskNode buildNode(SectionConfig section)
  {
    if (section == null) {
      return null;
    }
    // Looks up the section named by this section's raw name and recurses, so the chain ends when
    // the lookup returns null: if A's raw name is B and B's raw name has no entry, the result is
    // node(A, node(B, null)).
    SectionConfig parentSection = this.dataStore.getSections().get(section.getRawName());
    return new TaskNode(section, buildNode(parentSection));
  }
  
  public final LogListener getReporter()
  {
    return this.reporter;
  }
  
  public final Context getAppContext()
  {
    return this.appContext;
  }
  
  protected final synchronized ClientConfig getCurrentState()
  {
    return this.currentState;
  }
  
  public final synchronized boolean isEnabled()
  {
    return this.policy.isValid();
  }
  
  public final String getSessionId()
  {
    return this.dataStore.getSessionId();
  }
  
  public final String getPolicyVersion()
  {
    return this.policy.getVersion();
  }
  
  public final String getSettingValue()
  {
    return this.dataStore.getSettingValue();
  }
  
  // Returns null when the SDK key is empty or one of the reserved values.
  public final String resolveKey()
  {
    String sdkKey = getSdkKey();
    if (!TextUtils.isEmpty(sdkKey))
    {
      // Both checks compare against strings decoded at run time, and only a key that matches
      // neither is exchanged for a session key.
      if (!xorString("", TextUtils.indexOf("", '0') + 31958).intern().equals(sdkKey))
      {
        if (!xorString("", 41507 - (ViewConfiguration.getTouchSlop() >> 8)).intern().equals(sdkKey)) {
          return this.dataStore.getSessionKey(getSdkKey());
        }
      }
    }
    return null;
  }
  
  public final String getSdkKey()
  {
    return (String) this.policy.getSdkKey();
  }
  
  public final void release()
  {
    // Cancels the calls on the live list, but the list is only cleared once the main thread runs
    // the posted task, so it can still hold cancelled calls until then.
    Iterator iterator = this.tasks.iterator();
    while (iterator.hasNext()) {
      ((BridgeCall)iterator.next()).cancel();
    }
    ThreadRunner.runOrPostToMain(new MainThreadTask()
    {
      @Override
      public final void execute()
      {
        TaskManager.this.tasks.clear();
      }
    });
  }
  
  public final String getSettingsUrl()
  {
    return this.dataStore.getSettingsUrl();
  }
  
  public final String getSettingsName()
  {
    return this.dataStore.getSettingsName();
  }
  
  private synchronized void setCurrentState(ClientConfig config)
  {
    // A null config is ignored and the previous state is kept.
    if (config != null) {
      this.currentState = config;
    }
  }
  
  private void updateState(ClientConfig config)
  {
    setCurrentState(config);
  }
  
  public final void dispatchEvent(String event, List<Object> args)
  {
    // Works on a snapshot, so tasks added or cleared during dispatch don't affect this pass.
    Iterator iterator = copyTasks().iterator();
    while (iterator.hasNext())
    {
      ((BridgeCall)iterator.next()).dispatch(event, args);
    }
  }
  
  private synchronized void flushTasks(DataStore dataStore, BridgeBase policy)
  {
    // Nothing is registered while the policy is invalid, and each call is keyed by its node's key.
    if (policy.isValid())
    {
      Iterator iterator = copyTasks().iterator();
      while (iterator.hasNext())
      {
        BridgeCall call = (BridgeCall)iterator.next();
        dataStore.getTaskSink().getSink().register(call.getNode().getKey(), call);
      }
    }
  }
  
  public final void initialize()
  {
    ClientConfig clientConfig = this.dataStore.getClientConfig();
    if (clientConfig != null)
    {
      updateState(clientConfig);
      if (this.policy.isActive()) {
        WebViewScriptInjector.setProvider(clientConfig);
      }
    }
    // The policy is registered before the section tasks are built and flushed.
    this.dataStore.getTaskSink().register(xorString("", TextUtils.lastIndexOf("", '0') + 684).intern(), this.policy);
    Iterator iterator = this.dataStore.getSections().keySet().iterator();
    while (iterator.hasNext())
    {
      String name = (String)iterator.next();
      SectionConfig section = this.dataStore.getSections().get(name);
      if (!section.isEnabledFlag())
      {
        TaskNode node = buildNode(section);
        addTask(new BridgeCall(this, this.scheduler, this.policy, node, this.dataStore.getTaskSink()));
      }
    }
    flushTasks(this.dataStore, this.policy);
  }
  
  public final String getAppKey()
  {
    return this.dataStore.getAppKey();
  }
  
  // Decodes an obfuscated string: each char is XORed with key * index and the static mask.
  private static String xorString(String encoded, int key)
  {
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    // The shared DecryptState fields are used only under its lock, so concurrent decodes don't
    // interleave; at index 2 with key 3, the char is XORed with 6 and then with the mask.
    synchronized (DecryptState.lock)
    {
      DecryptState.key = key;
      char[] decoded = new char[chars.length];
      DecryptState.index = 0;
      while (true)
      {
        int index = DecryptState.index;
        if (index >= chars.length) {
          return new String(decoded);
        }
        decoded[index] = (char)(chars[index] ^ DecryptState.key * index ^ xorMask);
        DecryptState.index++;
      }
    }
  }
}
