package app.jackson.java7;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.spi.FileSystemProvider;
import java.util.ServiceLoader;

/**
 * Deserializes a <code>java.nio.file.Path</code> from a JSON string holding
 * either a plain path or a URI.
 */
public class PathDeserializer extends StdScalarDeserializer<Path>
{
	/**
	 * To allow paths like "C:/temp/file.txt" to be passed (without "file:///"),
	 * we check for presence of Windows-style roots. Not a perfect test,
	 * but has to do.
	 */
	private static final boolean hasWindowsRoots;
	static {
		// Evaluated once per class load from the running host's filesystem roots. A root such as
		// "C:\" sets the flag, while "/" does not.
		File[] rootFiles = File.listRoots();
		boolean found = false;
		for (File rootFile : rootFiles) {
			String path = rootFile.getPath();
			if ((path.length() >= 2)
				&& Character.isLetter(path.charAt(0))
				&& path.charAt(1) == ':') {
				found = true;
				break;
			}
		}
		hasWindowsRoots = found;
	}

	public PathDeserializer() {
		super(Path.class);
	}

	@Override
	public Path deserialize(JsonParser p, DeserializationContext ctxt)
		throws IOException
	{
		if (!p.hasToken(JsonToken.VALUE_STRING)) {
			return (Path) ctxt.handleUnexpectedToken(Path.class, p);
		}

		String rawPath = p.getText();

		// First things first: if no colons, assume raw path (no URI type)
		if (rawPath.indexOf(':') < 0) {
			return Paths.get(rawPath);
		}

		// Ok: if possible, first assume it's a Windows path...
		if (hasWindowsRoots
			&& (rawPath.length() >= 2)
			&& Character.isLetter(rawPath.charAt(0))
			&& rawPath.charAt(1) == ':') {
			return Paths.get(rawPath);
		}

		// otherwise try URI conversion
		URI uri;
		try {
			uri = new URI(rawPath);
		} catch (URISyntaxException e) {
			return (Path) ctxt.handleInstantiationProblem(handledType(), rawPath, e);
		}

		// Paths.get(URI) throws FileSystemNotFoundException when no file system for the scheme is
		// available. Installed providers are then matched by scheme, ignoring case.
		try {
			return Paths.get(uri);
		} catch (FileSystemNotFoundException originalException) {
			try {
				// Attempts to look for installed FileSystemProvider that supports the scheme.
				String scheme = uri.getScheme();
				for (FileSystemProvider provider : ServiceLoader.load(FileSystemProvider.class)) {
					if (provider.getScheme().equalsIgnoreCase(scheme)) {
						return provider.getPath(uri);
					}
				}
				return (Path) ctxt.handleInstantiationProblem(handledType(), rawPath, originalException);
			} catch (Throwable t) {
				t.addSuppressed(originalException);
				return (Path) ctxt.handleInstantiationProblem(handledType(), rawPath, t);
			}
		} catch (Throwable e) {
			return (Path) ctxt.handleInstantiationProblem(handledType(), rawPath, e);
		}
	}
}
