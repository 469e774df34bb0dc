package unnamed;

import com.renn.rennsdk.http.HttpRequest;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CopyStreamOperation extends HttpRequest.CloseOperation<HttpRequest> {
	final HttpRequest request;
	
	private final InputStream input;

	private final OutputStream output;

	public CopyStreamOperation(HttpRequest request, final Closeable input,
			final boolean closeable, final InputStream inputStream, final OutputStream output) {
		super(input, closeable);

		this.request = request;
		this.input = inputStream;
		this.output = output;
	}

	/**
	 * Run operation
	 * 
	 * @return this request
	 * @throws HttpRequest.HttpRequestException
	 * @throws IOException
	 */
	@Override
	public HttpRequest run() throws HttpRequest.HttpRequestException, IOException {
		return copyStream();
	}

	public HttpRequest copyStream() throws IOException {
		// Reads inputStream, not the Closeable passed to CloseOperation. The buffer size comes
		// from HttpRequest.a(request).
		final byte[] buffer = new byte[HttpRequest.a(request)];
		int read;

		// Only the count read is written, so a final read of 300 bytes writes no stale bytes.
		while ((read = input.read(buffer)) != -1)
			output.write(buffer, 0, read);

		return (HttpRequest) request;
	}
};
