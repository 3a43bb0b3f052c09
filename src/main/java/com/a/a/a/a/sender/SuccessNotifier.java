/*
 * Runnable posted to the main-thread Handler. It logs, then runs a MessageSender's success and
 * finish callbacks on that thread.
 */
package com.a.a.a.a.sender;

import com.a.a.a.a.report.ReportLog;

final class SuccessNotifier implements Runnable 
{
	final MessageSender sender;
	
	SuccessNotifier(MessageSender sender)
	{
		this.sender = sender;
	}

	@Override
	public final void run() 
	{
		ReportLog.info("*** JMMSender Success - Run On UI Thread");
		sender.notifySuccess();
	}
	
}
