//Класс поверхность
class ShapeSurface extends CSurface{
  //tolerance построения контуров
  double cnt_tol;
  /**
   * Total twist about the path; CreateNet steps it per row and ends back at this total.
   */
  double axisangle;
  //индекс последнего контура поверхности
  int last_index;
  /**
   * Also added as a count to the contour array size and to the last index, reserving the closing
   * copy's slot.
   */
  int  ac;//флаг замкнутой поверхности
  //контуры образующие поверхность
  Shape contours[];
  //показывать или нет диалог управления точками путя
  //(сплайн поверхности)
  int pcontrol_byuser;
  /**
   * Built in CreateNet when pcontrol_byuser is 1, and given the contours array.
   */
  PointsControl pdialog;

  /**
   * Loads sliders and objects through the base Init and sizes contours with room for the closing
   * copy. Sizes net with one row per slider point, then intersects the contours with the path.
   */
  public ShapeSurface(long ctxt, int  objIndices[],
        int  sldIndices[], double  objSize,
        double  sldSize, double  baseSize, int dim,
        double rotangle,
        double cnt_tol,
        int pcontrol,
        int ac,
        int obj_mult_factor,
        int sld_mult_factor){
    super( 1 ,
           1, dim);
    super.Init(ctxt, objIndices, sldIndices,
              objSize, sldSize, baseSize,
              false,
              10,
              0,
              0);

    super.obj_mult_factor = obj_mult_factor;
    super.sld_mult_factor = sld_mult_factor;
    super.surface_type = 2;
    this.ac = ac;
    this.axisangle = rotangle;
    this.cnt_tol = cnt_tol;
    // Taken before Init counts the closing copy, so adding ac gives the final last index.
    last_index = super.obj_count -1 + this.ac;
    this.pcontrol_byuser = pcontrol;
    contours = new Shape[super.obj_count + this.ac];
    super.net =  new PolyLine[super.sld_dim];
    Init();
  }
//Удалить нарисованные объекты
  public void DeleteDrawing(){
    // Clearing the array makes a second call do nothing.
    if (super.drawed_objects == null) return;
    for (int i = 0; i < super.drawed_objects.length; i++)
        bCAD.deleteObject( super.ctxt,
                           super.drawed_objects[i]);
    super.drawed_objects = null;
  }

  /**
   * Splines the first slider as the path and stores each contour's path tangent as its normal; a
   * failed intersection sets the error that CreateNet checks.
   */
  private void Init(){
    //рассматриваем первый слайдер как путь
    if (super.error != 0) return;
    super.s_lines[0].Create(Tools.MakeSpline(super.s_lines[0].GetVertices(),
                                              cnt_tol, true));
    //интересуемся каждым контуром напревление
    //path в точке пересечения
    for (int i = 0; i < super.obj_count; i++){
      Shape sh = new Shape(super.o_lines[i].GetVertices());
      sh.Intersect(super.s_lines[0],cnt_tol);
      if (!sh.bp.IsValid()){
         SetIntersectionError();
         return;
      }
      sh.nrm = new CVector(super.s_lines[0].Tng(sh.bp.seg));
      contours[i] = sh;
    }
    // Edge example: path dim 100 and first contour at segment 70, so the closing copy goes to
    // segment 0; at 50 or below it goes to the last segment.
    if (ac != 0){
      //находим начальную или конечную точку
      int edge = (contours[0].bp.seg >
                  super.s_lines[0].dim/2) ? 0 : super.s_lines[0].last;
      //создаем контур копию нулевого
      Shape ws = new Shape(contours[0]);
      //ось направления замыкающего контура
      ws.nrm = new CVector(super.s_lines[0].Tng(edge));
      //центр контура
      ws.center = super.s_lines[0].CopyValue(edge);
      //точка пересечения контура с путем
      ws.bp = new Xpoint(edge,super.s_lines[0].CopyValue(edge),0.0);
      contours[super.obj_count]= ws;
      super.obj_count = super.obj_count +1;
      //для замкнутой поверхности диалог управления точками не показывается
      pcontrol_byuser = 0;
    }
    //сортируем контуры по сегменту пересечения с путем
    for (int i =0; i<super.obj_count-1;i++)
      for (int j =i+1; j<super.obj_count;j++){
        // Ascending exchange sort on intersection segment, so CreateNet walks the contours in path
        // order.
        Shape zak1 = contours[i];
        Shape zak2 = contours[j];
        if (zak1.bp.seg > zak2.bp.seg){
          contours[i] = zak2;
          contours[j] = zak1;
        }//if
      }//for
   }
//создание сетки поверхности
  public void CreateNet(){
    //текущий и последующий контуры в поверхности
    Shape  sh = null, sh1 = null;
    double ss1 = 0;
    //ошибок нет
    if (super.error != 0)  return;
    //смещение центра, центр поворота, текущая точка сетки
    CVector pt = new CVector(), orig = new CVector(), pp = new CVector();
    Tform tf_axisX = new Tform(), tf_axisY = new Tform();
    int i = 0;
    int need_recalc_rotates  = 1;
    if (pcontrol_byuser == 1) {
       pdialog = new PointsControl(super.ctxt, contours);
       pdialog.showDialog();
    }
    //начальный сегмент
    double dd = contours[0].bp.seg;
    //конечный сегмент
    double dd_end = contours[last_index].bp.seg;
    double dd1 = super.sld_dim - 1;
    // Example: contours from segment 10 to 40 with sld_dim 7 give a row step of 5.
    double ssx =  (dd_end - dd)/dd1;
    double ssyx =  axisangle/dd1;
    // Starting one step below zero: a total of 90 with sld_dim 10 gives rows 0, 10, up to 90.
    axisangle = -ssyx;
    //row
    for (int ii = 0; ii < super.sld_dim ; ii++){
      // Advances at most one contour pair per row, once the rounded segment exceeds the next
      // contour's by more than one, so a contour at 20 is passed at 22.
      if (Math.round((float)dd) > contours[ i + 1].Seg() + 1){
        i = i + 1;
        need_recalc_rotates = 1;
      }//if
      if (need_recalc_rotates == 1){
        //текущий контур в поверхности в точке пересечения
        sh = new Shape(contours[i]);
        //последующий контур в поверхности в точке пересечения
        sh1 = new Shape(contours[i + 1]);
        //нормаль текущего контура в поверхности
        CVector cv = new CVector(sh.nrm);
        //нормаль следующего контура в поверхности
        CVector cv1 = new CVector(sh1.nrm);
        // Turns the current copy about the normals' cross product by the angle between them;
        // parallel normals give a zero axis and no turn.
        CVector cv2 = Tools.VMult( cv1, cv);
        if (cv2.Mod() != 0 ){
          double ang = cv.GetAngle(cv1);
          if (ang > 0.00001) sh.Rotate( cv2, ang, false);
        }//if
        need_recalc_rotates = 0;
      }//if
      //отношение
      ss1 = (dd - sh.Seg()) /(sh1.Seg() - sh.Seg());
      //смещение центра контура от точки пересечения
      pt.SetZero();
      CVector pt1,pt2 ;
      pt1 = Tools.VSubtract(sh.center , sh.bp.point);
      pt2= Tools.VSubtract(sh1.center , sh1.bp.point);
      pt1.Mult(1 - ss1);
      pt2.Mult(ss1);
      pt.Add(pt1);
      pt.Add(pt2);
      boolean do_rotate_x = false;
      tf_axisX.identity();
      CVector dxc = new CVector(sh.nrm);
      CVector pth_ort = new CVector(super.s_lines[0].Tng(Math.round((float)dd)));
      // Tilts the contour normal onto the path tangent at this row, about the origin; skipped when
      // they are parallel or the angle is under 1e-6.
      CVector rot_axis = Tools.VMult(pth_ort, dxc);

      if (rot_axis.Mod() == 0 ) do_rotate_x = false;
      else
      {
        do_rotate_x = true;
        double ang_x = dxc.GetAngle(pth_ort);
        if (ang_x > 0.000001)
            tf_axisX.rotate(rot_axis.GetSourse(),
                            orig.GetSourse(),
                            ang_x);
        else do_rotate_x = false;
      }
      if (ssyx != 0){
        tf_axisY.identity();
        axisangle +=ssyx;
        tf_axisY.rotate(pth_ort.GetSourse(),
                        orig.GetSourse(), axisangle);
      }
      super.net[ii] = new PolyLine(super.obj_dim + 1);
      //column
      for (int j = 0; j<=super.obj_dim; j++){
         pp.SetZero();
         CVector pp1, pp2;
         // The last column repeats point 0, closing each row into a ring.
         if (j == super.obj_dim){
           pp1 = sh.Point(0);
           pp2 = sh1.Point(0);
         }
         else{
           pp1 = sh.Point(j);
           pp2 = sh1.Point(j);
         }//else
         pp1.Mult(1 - ss1);
         pp2.Mult(ss1);
         pp.Add(pp1);
         pp.Add(pp2);
         //rotate object
         if (do_rotate_x == true)
            tf_axisX.tform_Vector(pp.GetSourse(),
                                  pp.GetSourse(), false);
        if (ssyx != 0)
            tf_axisY.tform_Vector(pp.GetSourse(),
                                  pp.GetSourse(),
                                  false);
        // Rotation happens about the origin before moving to the path point and adding the blended
        // center offset.
        pp.Add(super.s_lines[0].CopyValue(
                         Math.round((float)dd)));
        pp.Add(pt);
        super.net[ii].InitValue(pp,j);
      }//for obj_dim
      //next slider segment
      dd += ssx;
    }//for dim1
    // Counts the closing column; CreateNetPreview undoes this before rebuilding.
    super.obj_dim += 1;
  }


  /**
   * Each pass deletes the old preview, rebuilds and draws; a repeat first undoes CreateNet's
   * obj_dim increment.
   */
  public void CreateNetPreview(){
    AskRepeat frame = new AskRepeat();
    while (true){
      DeleteDrawing();
      CreateNet();
      DrawSurface();
      frame.showDialog();
      if (frame.IsRepeate()){
        //возвращаем размерность, увеличенную в CreateNet
        super.obj_dim --;
        continue;
      }
      break;
    }
  }
}
