package unnamed;

import android.os.Bundle;
import android.os.Message;

import com.renn.rennsdk.RennExecutor;
import com.renn.rennsdk.http.HttpRequest;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

/**
 * 发起请求
 * 
 * */
public class RennRequestThread extends Thread {

	final RennExecutor executor;
	
	private final Map fileParams;
	private final HttpRequest request;
	private final Map textParams;
	
	public RennRequestThread(RennExecutor executor, Map fileParams,
			HttpRequest request, Map textParams) {
		super();
		this.executor = executor;
		this.fileParams = fileParams;
		this.request = request;
		this.textParams = textParams;
	}

	@Override
	public void run() {

		// With any files, fields are sent as multipart parts. Without files, text fields are sent
		// as a form body instead.
		if (fileParams != null && fileParams.size() > 0) {
			Iterator iterator = fileParams.entrySet().iterator();

			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				// Keys must be Strings and values Files. Each file's name is used as its part's
				// file name.
				File file = (File) entry.getValue();
				request.part((String) entry.getKey(), file.getName(), file);
			}

			if (textParams != null && textParams.size() > 0) {			

				Iterator tmpIter = textParams.entrySet().iterator();
				while (tmpIter.hasNext()) {
					Map.Entry entry = (Map.Entry) tmpIter.next();
					// On the multipart path, text values must be Strings.
					request.part((String) entry.getKey(), (String) entry
							.getValue());
				}
			}

		} else {
			if (textParams != null && textParams.size() > 0) {				
				request.form(textParams);
			}
		}

		// Both outcomes reach RennExecutor.b's handler as a Bundle with statusCode and body. An
		// HttpRequestException is sent as -1 with its message.
		final Message msg = RennExecutor.b(this.executor).obtainMessage();
		final Bundle data = new Bundle();
		try {
			data.putInt("statusCode", request.code());
			data.putString("body", request.body());
			msg.setData(data);
			RennExecutor.b(this.executor).sendMessage(msg);
		} catch (HttpRequest.HttpRequestException exception) {
			data.putInt("statusCode", -1);
			data.putString("body", exception.getMessage());
			msg.setData(data);
			RennExecutor.b(this.executor).sendMessage(msg);
		}
	}

}
