package unnamed;

import com.renn.rennsdk.http.HttpRequest;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.nio.CharBuffer;

public class ReadIntoAppendableOperation extends
		HttpRequest.CloseOperation<HttpRequest> {
	final HttpRequest request;
	
	private final BufferedReader reader;

	private final Appendable output;

	public ReadIntoAppendableOperation(HttpRequest request, final Closeable input,
			boolean ignoreCloseExceptions, final BufferedReader reader,
			final Appendable output) {
		super(input, ignoreCloseExceptions);

		this.request = request;
		this.reader = reader;
		this.output = output;
	}

	/**
	 * Execute operation
	 * 
	 * @return this request
	 * @throws HttpRequest.HttpRequestException
	 * @throws IOException
	 */
	@Override
	public HttpRequest run() throws HttpRequest.HttpRequestException, IOException {
		return readAll();
	}

	public HttpRequest readAll() throws IOException {
		// The buffer capacity comes from HttpRequest.a(request).
		final CharBuffer buffer = CharBuffer.allocate(HttpRequest.a(request));
		
		int read;
		while ((read = reader.read(buffer)) != -1) {
			// append indexes from the buffer's position. After reading 5 chars the position is 5,
			// so rewind to 0 first. Rewinding again makes the next read start at 0.
			buffer.rewind();
			output.append(buffer, 0, read);
			buffer.rewind();
		}
		return (HttpRequest) request;
	}
};
