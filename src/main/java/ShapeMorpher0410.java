/**
 * Fills a StringTable with the Italian texts of the shape-surface applet, each under a numeric
 * key: the applet title, object-selection prompts, error and hint messages, and labels for the
 * size, tolerance, drawing and multiplicity dialogs.
 */
class ShapeMorpher0410 extends Messages
{
  /**
   * Keys are not put in ascending order, and each putString call stands alone, so a key's text
   * depends only on the number passed with it.
   */
  public static void init(StringTable t)
  {
	t.putString(0             , "Applet per creare polisuperficie");

    t.putString( 1  , "Seleziona oggetto");
    t.putString( 2  , "Seleziona scivolo");
    t.putString( 3     , "Seleziona arco");
    t.putString( 4      , "Seleziona contorno");
    t.putString( 5, "Seleziona percorso");
    t.putString( 6     , "Errore aritmetico curvatura");
    t.putString( 7     , "Errore test intersezione");

    // Keys 10 and 11 pair an error with a hint about the tolerance and path accuracy settings.
    t.putString( 11      , "Provare ad aumentare tolleranza od aumentare/diminuire l'accuratezza creazione percorso ");
    t.putString( 10  , "Bisogna selezionare pi\u0449 di un contorno");

    t.putString( 22     , "Dimensione dell'oggetto" );
    t.putString( 23     , "Dimensione dello scivolo" );
    t.putString( 40     , "Impostazioni tolleranza" );
    t.putString( 39     , "Numero di rotazioni intorno al proprio asse 2-pi" );
    t.putString( 26          , "Superficie" );
    t.putString( 27    , "Linee parallele" );
    t.putString( 28  , "Linee perpendicolari" );
    t.putString( 30  , "Superficie per percorso" );

    t.putString( 20  , "Tolleranza intersezione ");
    t.putString( 31, "Accuratezza creazione percorso");
    t.putString( 33, "Impostazioni dimensione");
    t.putString( 34, "Impostazioni disegno");

    t.putString( 32, "Costruzione rete");
    t.putString( 35, "OK");
    t.putString( 36, "Cancella");
    t.putString( 60, " Fattore molteplicit\u0430 (oggetti)");
    t.putString( 61, " Fattore molteplicit\u0430 (percorso)");
    t.putString( 41, "punti");
    t.putString( 42, "oggetti");
  }
}
