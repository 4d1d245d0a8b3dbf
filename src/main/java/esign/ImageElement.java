/*
 * Models an SVG image element. parseAttributes reads x, y, width, height and the link into a
 * rectangle that also serves as the element's shape, then resolves and loads the linked image,
 * which paint draws scaled into that rectangle. Relative links are resolved against the directory
 * of the owning scene's URL, and loading blocks until the image is available.
 */
package esign;

import com.esign.util.Log;
import com.esign.xml.Document;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;

/**
 * The &lt;image&gt; element with the attributes x, y, width, height and xlink:href.
 */
public final class ImageElement extends SvgElement {
    
    public DoubleRectangle bounds = new DoubleRectangle();
    public String href;
    public Image image;
    
    /**
     * Both constructors make the bounds rectangle the element's shape, so geometry code sees the
     * same x, y, width and height that paint uses.
     */
    public ImageElement() {
        shape = bounds;
    }
    
    public ImageElement(String id, Document doc) {
        super(id, doc);
        shape = bounds;
    }
    
    
    public final String getLocalName() {
        return "image";
    }
    
    
    @Override
    public final void paint(Painter g, boolean showHidden) {
        g.drawImage(image, bounds.x, bounds.y, bounds.width, bounds.height);
    }
    
    
    private void setX(double x) {
        bounds.x = x;
    }
    
    private void setY(double y) {
        bounds.y = y;
    }
    
    private void setWidth(double width) {
        // A negative size is ignored and the previous value is kept.
        if(width >= 0)
            bounds.width = width;
    }
    
    private void setHeight(double height) {
        if(height >= 0)
            bounds.height = height;
    }
    
    private void setHref(String href) {
        // determine the path to the container xml file
        String path = "";
        Scene scene = (Scene) super.ownerDocument;
        if(scene != null && scene.url != null) {
            String name = scene.url;
            if(name.indexOf('/') != -1 || name.indexOf('\\') != -1) {
                int index = name.lastIndexOf('/');
                if(index == -1)
                    index = name.lastIndexOf('\\');
                path = name.substring(0, index + 1);
            }
        }
        
        // if no absolute path is given in href attribute 
        // and the xml container file is located on http, ftp or file
        // then the img path is made relative to the xml file
        if(href != null && ! href.startsWith("http://") 
                && ! href.startsWith("ftp://") && ! href.startsWith("file:")
                && path != null && (path.startsWith("http://") || path.startsWith("ftp://") || path.startsWith("file:")))
            href = path + href;
        
        // load the image
        if(href != null && (href.startsWith("http://") || 
                href.startsWith("file:") || href.startsWith("ftp://"))) {
            try {
                URL url = new URL(href);
                image = Toolkit.getDefaultToolkit().getImage(url);
            } catch(MalformedURLException mue) {
                Log.error("Bad URL in image element : " + href);
            }
        } else
            image = Toolkit.getDefaultToolkit().getImage(path + href);
        
        if(image != null) {
            // wait until the image is loaded, so that width and height can be read
            ImageUtils.waitForImage(image);
            
            if(image.getWidth(null) < 0 || image.getHeight(null) < 0) {
                Log.error("Image " + href + " not found!");
                return;
            }
            
            this.href = href;
        }
    }
    
    
    public final boolean parseAttributes(Hashtable attrs) {
        // Numeric attributes go through Double.valueOf, so a non-numeric value throws
        // NumberFormatException before later attributes are read. The link is resolved last, and
        // the superclass's parseAttributes result is returned.
        String temp;
        if((temp = (String) attrs.get("x")) != null)
            setX(Double.valueOf(temp).doubleValue());
        if((temp = (String) attrs.get("y")) != null)
            setY(Double.valueOf(temp).doubleValue());
        if((temp = (String) attrs.get("width")) != null)
            setWidth(Double.valueOf(temp).doubleValue());
        if((temp = (String) attrs.get("height")) != null)
            setHeight(Double.valueOf(temp).doubleValue());
        if((temp = (String) attrs.get("xlink:href")) != null)
            setHref(temp);
        
        return super.parseAttributes(attrs);
    }
}
