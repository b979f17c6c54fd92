import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the resources of a plug-in's JAR file.
 */
public class JarResources {

	private String jarFileName;					// path of the JAR file

	public JarResources( String jarFileName ) { this.jarFileName = jarFileName; }

	/**
	 * Gets the bytes of an entry of the JAR file.
	 *
	 * @param name the entry's name, such as icons/a.png
	 * @return the bytes, or null when the JAR file or the entry is missing
	 */
	public byte[] getResource( String name ) {
		try ( ZipFile zf = new ZipFile( jarFileName ) ) {
			ZipEntry ze = zf.getEntry( name );
			return ( ze == null ) ? null : zf.getInputStream( ze ).readAllBytes();
		} catch ( IOException e ) { return null; }
	}
}
