package unnamed;

import com.renn.rennsdk.http.HttpRequest;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the response into output through request.receive. The input and ignoreCloseExceptions go
 * to CloseOperation.
 */
public class ReceiveStreamOperation extends HttpRequest.CloseOperation<HttpRequest> {
	final HttpRequest request;
	
	private final OutputStream output;

	public ReceiveStreamOperation(HttpRequest request, final Closeable input,
			boolean ignoreCloseExceptions, final OutputStream output) {
		super(input, ignoreCloseExceptions);

		this.request = request;
		this.output = output;
	}
	
	@Override
	protected HttpRequest run() throws HttpRequest.HttpRequestException,
			IOException {
		return receiveBody();
	}

	protected HttpRequest receiveBody() throws HttpRequest.HttpRequestException, IOException {
		return this.request.receive(output);
	}
};
