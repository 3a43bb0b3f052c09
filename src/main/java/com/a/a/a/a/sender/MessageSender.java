/*
 * Sends one message on a background thread, retrying after a failed attempt, then reports the
 * outcome through optional success, failure and finish listeners. The setters return the sender so
 * they can be chained before start. run posts SuccessNotifier or FailureNotifier to a main-looper
 * Handler, so the listeners run on the main thread, and the finish listener is called after either
 * the success or the failure listener.
 */
package com.a.a.a.a.sender;

import android.os.Handler;
import android.os.Looper;

import com.ads.sdk.client.core.platform.NetworkUtil;
import com.app.sdk.client.core.message.AbstractMessage;
import com.app.sdk.client.core.message.MessageListener;
import com.a.a.a.a.report.ReportLog;

@SuppressWarnings("unused")
public final class MessageSender extends Thread {
 
    
    protected AbstractMessage  message;
    
    protected Handler handler      = null;
    protected int     timeoutMillis = 5000;
    protected int     retryCount   = 2;
    protected int     delayMillis  = 0;
    

    private MessageListener successCallback = null;
    private MessageListener failureCallback = null;
    private MessageListener finishCallback  = null;
    
    
    public MessageSender(AbstractMessage msg) {
       
    	// Binding to the main looper lets the sender be built on any thread while results still
    	// reach the main thread.
    	this.handler = new Handler(Looper.getMainLooper());
    	
        this.message = msg;
    }
    
    
    public final MessageSender setSuccessCallback( MessageListener listener )
    {
    	this.successCallback = listener;
    	return this;
    }
    
    public final MessageSender setFailureCallback( MessageListener listener )
    {
    	this.failureCallback = listener;
    	return this;
    }
    
    public final MessageSender setFinishCallback( MessageListener listener )
    {
    	this.finishCallback = listener;
    	return this;
    }
    
    
    
    private void notifyFinish()
    {
    	if( finishCallback != null )
    		finishCallback.handle(message);
    }
    
    
    protected final void notifySuccess()
    {
    	if( this.successCallback != null )
    	{
    		this.successCallback.handle(message);
    	}

    	notifyFinish();
    }
    

	protected final void notifyFailure()
	{
		if( this.failureCallback != null )
		{
			this.failureCallback.handle(message);
		}
		
		notifyFinish();
	}
	
	
	@Override
	public final void run()
	{
		// With no network, no send is attempted and failure is posted at once, skipping the start
		// and end log lines.
		if( NetworkUtil.isNetworkAvailable()==false )
		{
			ReportLog.info("*** JMMSender Failure: Network is not avilable.");
			handler.post( new FailureNotifier(this) );
			return;
		}		
		
		ReportLog.info("*** JMMSender Start " + message.getClass().getName() );
		
		boolean success = false;
		
		// Retry until the message is sent or the attempts are used up
        while(success==false && retryCount-->0 )
        {
        	// retryCount is post-decremented: with the default 2 the test sees 2 and then 1, so at
        	// most two sends are tried, each with timeoutMillis. The field is used up by the loop.
        	success = NetworkUtil.sendMessage(message, timeoutMillis);
        }	
		
		if( success )
		{
			// The optional pause runs on this worker thread after a success and delays the success
			// callbacks by delayMillis.
			if( delayMillis>0 )
			{
				try { Thread.sleep(delayMillis); } catch(InterruptedException e) { }
			}
			
			// With a Handler, callbacks are posted to the main thread; without one, they run
			// directly on this worker thread.
			if( handler != null )
			{
				handler.post( new SuccessNotifier(this) );
			}
			else
			{
				ReportLog.info("*** JMMSender Success ");
				notifySuccess();
			}
		}
		else
		{
			if( handler != null )
			{
				handler.post( new FailureNotifier(this) );
			}
			else
			{
				ReportLog.info("*** JMMSender Failure ");
				notifyFailure();				
			}
		}
		
		// Logged on the worker thread, so this line can appear before the posted callbacks have
		// run.
		ReportLog.info("*** JMMSender End " + message.getClass().getName() );
	}

}
