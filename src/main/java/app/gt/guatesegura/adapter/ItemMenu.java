/*
 * Holds one menu entry: an icon resource, a title and a background resource, all as public fields.
 */
package app.gt.guatesegura.adapter;

public class ItemMenu
{
	public int icono;
	public String titulo;
	public int bgRecurso;

	public ItemMenu() { }

	public ItemMenu(int pIcono, String pTitulo, int pBgRecurso)
	{
		icono = pIcono;
		titulo = pTitulo;
		bgRecurso = pBgRecurso;
	}
}
