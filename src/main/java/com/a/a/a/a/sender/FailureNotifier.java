/*
 * Runnable posted to the main-thread Handler. It logs, then runs a MessageSender's failure and
 * finish callbacks on that thread.
 */
package com.a.a.a.a.sender;

import com.a.a.a.a.report.ReportLog;

final class FailureNotifier implements Runnable 
{
	final MessageSender sender;
	
	FailureNotifier(MessageSender sender)
	{
		this.sender = sender;
	}

	@Override
	public final void run() 
	{
		ReportLog.info("*** JMMSender Failure - Run On UI Thread");
		sender.notifyFailure();
	}
	
}
