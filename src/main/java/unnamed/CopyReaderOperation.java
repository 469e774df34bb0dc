package unnamed;

import com.renn.rennsdk.http.HttpRequest;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public class CopyReaderOperation extends HttpRequest.CloseOperation<HttpRequest> {
	final HttpRequest request;
	
	private final Reader input;

	private final Writer output;

	public CopyReaderOperation(HttpRequest request, final Closeable input,
			final boolean closeable, final Reader inputReader,
			final Writer output) {
		super(input, closeable);

		this.request = request;
		this.input = inputReader;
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
		return copyContent();
	}

	public HttpRequest copyContent() throws IOException {
		// Reads inputReader, not the Closeable passed to CloseOperation. The buffer size comes
		// from HttpRequest.a(request).
		final char[] buffer = new char[HttpRequest.a(request)];
		int read;

		// Only the count read is written, so a short final read writes no stale chars.
		while ((read = input.read(buffer)) != -1)
			output.write(buffer, 0, read);

		return (HttpRequest) request;
	}
};
