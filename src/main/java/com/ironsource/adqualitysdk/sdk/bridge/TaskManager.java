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
  private static long xorMask = 6227909698543552525L;
  private ClientConfig currentState;
  private DataStore dataStore;
  private BridgeBase policy;
  private LogListener reporter;
  private Scheduler scheduler;
  private Context appContext;
  private List<BridgeCall> tasks;
  
  public TaskManager(Context paramContext, DataStore paramDataStore, LogListener paramBridgeConfig, Scheduler paramScheduler, BridgeBase paramBridgeBase)
  {
    this.dataStore = paramDataStore;
    this.reporter = paramBridgeConfig;
    this.scheduler = paramScheduler;
    this.policy = paramBridgeBase;
    this.appContext = paramContext.getApplicationContext();
    this.tasks = new ArrayList();
  }
  
  private synchronized List<BridgeCall> copyTasks()
  {
    if (this.tasks != null) {
      return new ArrayList(this.tasks);
    }
    return new ArrayList();
  }
  
  private void addTask(BridgeCall paramTaskNode)
  {
    this.tasks.add(paramTaskNode);
  }
  
  private TaskNode buildNode(SectionConfig paramSectionConfig)
  {
    if (paramSectionConfig == null) {
      return null;
    }
    SectionConfig localParentConfig = (SectionConfig)this.dataStore.getSections().get(paramSectionConfig.getRawName());
    return new TaskNode(paramSectionConfig, buildNode(localParentConfig));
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
    String str = getSdkKey();
    if (!TextUtils.isEmpty(str))
    {
      if (!xorString("", TextUtils.indexOf("", '0') + 31958).intern().equals(str))
      {
        if (!xorString("", 41507 - (ViewConfiguration.getTouchSlop() >> 8)).intern().equals(str)) {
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
    Iterator localIterator = this.tasks.iterator();
    while (localIterator.hasNext()) {
      ((BridgeCall)localIterator.next()).cancel();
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
  
  private synchronized void setCurrentState(ClientConfig paramClientConfig)
  {
    if (paramClientConfig != null) {
      this.currentState = paramClientConfig;
    }
  }
  
  private void updateState(ClientConfig paramClientConfig)
  {
    setCurrentState(paramClientConfig);
  }
  
  public final void dispatchEvent(String paramString, List<Object> paramList)
  {
    Iterator localIterator = copyTasks().iterator();
    while (localIterator.hasNext())
    {
      BridgeCall localTaskNode = (BridgeCall)localIterator.next();
      localTaskNode.dispatch(paramString, paramList);
    }
  }
  
  private synchronized void flushTasks(DataStore paramDataStore, BridgeBase paramBridgeBase)
  {
    if (paramBridgeBase.isValid())
    {
      Iterator localIterator = copyTasks().iterator();
      while (localIterator.hasNext())
      {
        BridgeCall localTaskNode = (BridgeCall)localIterator.next();
        paramDataStore.getTaskSink().getSink().register(localTaskNode.getNode().getKey(), localTaskNode);
      }
    }
  }
  
  public final void initialize()
  {
    ClientConfig localBridgeConfig = this.dataStore.getClientConfig();
    if (localBridgeConfig != null)
    {
      updateState(localBridgeConfig);
      if (this.policy.isActive()) {
        WebViewScriptInjector.setProvider(localBridgeConfig);
      }
    }
    this.dataStore.getTaskSink().register(xorString("", TextUtils.lastIndexOf("", '0') + 684).intern(), this.policy);
    Iterator localIterator = this.dataStore.getSections().keySet().iterator();
    while (localIterator.hasNext())
    {
      String str = (String)localIterator.next();
      SectionConfig localSectionConfig = (SectionConfig)this.dataStore.getSections().get(str);
      if (!localSectionConfig.isEnabledFlag())
      {
        TaskNode localTaskNode = buildNode(localSectionConfig);
        addTask(new BridgeCall(this, this.scheduler, this.policy, localTaskNode, this.dataStore.getTaskSink()));
      }
    }
    flushTasks(this.dataStore, this.policy);
  }
  
  public final String getAppKey()
  {
    return this.dataStore.getAppKey();
  }
  
  // Decodes an obfuscated string: each char is XORed with key * index and the static mask.
  private static String xorString(String paramString, int paramInt)
  {
    char[] arrayOfChar1 = paramString != null ? paramString.toCharArray() : null;
    synchronized (DecryptState.lock)
    {
      DecryptState.key = paramInt;
      char[] arrayOfChar2 = new char[arrayOfChar1.length];
      DecryptState.index = 0;
      while (true)
      {
        int i = DecryptState.index;
        if (i >= arrayOfChar1.length) {
          return new String(arrayOfChar2);
        }
        arrayOfChar2[i] = (char)(arrayOfChar1[i] ^ DecryptState.key * i ^ xorMask);
        DecryptState.index++;
      }
    }
  }
}
