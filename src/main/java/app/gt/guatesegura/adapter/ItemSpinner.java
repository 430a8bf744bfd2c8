/*
 * Value object for one spinner entry: an image resource id, the text shown, and a hidden key
 * string kept beside the text. The constructor sets all three and each has a plain getter and
 * setter with no checks.
 */
package app.gt.guatesegura.adapter;

public class ItemSpinner
{
	  private int spinnerImage;
	  private String spinnerTexto;
	  private String spinnerHideKey;

	  public ItemSpinner(int img, String texto, String hideKey)
	  {	    
		spinnerImage = img;
	    spinnerTexto = texto;
	    spinnerHideKey = hideKey;
	  }

	  public int getSpinnerImage()
	  {
	    return spinnerImage;
	  }

	  public void setSpinnerImage(int spinnerImage)
	  {
	    this.spinnerImage = spinnerImage;
	  }

	  public String getSpinnerTexto()
	  {
	    return spinnerTexto;
	  }

	  public void setSpinnerTexto(String s)
	  {
	    this.spinnerTexto = s;
	  }

	  public String getSpinnerHideKey()
	  {
	    return spinnerHideKey;
	  }

	  public void setSpinnerHideKey(String hideKey)
	  {
	    this.spinnerHideKey = hideKey;
	  }	  
}
