package com.a.a.a.a.sender;

import com.a.a.a.a.report.ReportLog;

final class FailureNotifier implements Runnable 
{
	final MessageSender sender;
	
	FailureNotifier(MessageSender s)
	{
		sender = s;
	}

	@Override
	public final void run() 
	{
		ReportLog.info("*** JMMSender Failure - Run On UI Thread");
		sender.notifyFailure();
	}
	
}
