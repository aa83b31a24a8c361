/**
 * Fills a StringTable with the Russian texts of the applet's numbered strings: title, selection
 * prompts, error and hint messages, dialog captions and the continue label, so each can be looked
 * up by its key.
 */
class ShapeMorpher0419 extends ShapeMorpherMessages
{
  public static void init(StringTable t)
  {

    t.putString( 0            ,
              "Апплет для построения  поверхности по контурам и пути");

    t.putString( 1  ,
                 "Выберите объект");
    t.putString( 2  ,
                 "Выберите слайдер");
    t.putString( 3     ,
                 "Выберите огибающую");
    t.putString( 4      ,
                "Выберите контур");
    t.putString( 5,
                "Выберите путь");
    t.putString( 6     ,
                 "Ошибка при построении сплайна");

    t.putString( 7     ,
                 "Ошибка не найдено точкки(ек) пересечения");

    // The hint points to the settings labelled under keys 20 and 31, intersection tolerance and
    // path accuracy.
    t.putString( 11      ,
        "Нужно увеличить tolerance или увеличить path creation accuracy  ");
    t.putString( 10  ,
                 "Нужно выбрать более одного контура");

    t.putString( 22     ,
                "Размерность объекта" );

    t.putString( 23     ,
                "Размерность слайдера");

    t.putString( 20  ,
                  "Точность пересечения  ");

    t.putString( 31, "Точность пути");
    t.putString( 40     , "Точность" );
    // Key 39 labels the rotation of the contours about the path, given here in degrees.
    t.putString( 39     ,
                "Угол поворота относительно пути градусы");
    t.putString( 60, " Видимость (объекты)");
    t.putString( 61, " Видимость (путь)");

    t.putString( 26          , "Поверхность" );
    t.putString( 27    , "Параллельные линии" );
    t.putString( 28  , "Перпендикулярные линии" );
    t.putString( 33 , "Параметры объектов");

    t.putString( 34, "Тип объектов");
    t.putString( 32, "Построение поверхности");

    t.putString( 35, "ОК");
    t.putString( 36, "Отмена");

    t.putString( 41, "точки");
    t.putString( 42, "объекты");

    // This class extends ShapeMorpherMessages to reach the protected constant IDS_CONTINUE, key
    // 68.
    t.putString( IDS_CONTINUE, "Продолжить");
  }
}
